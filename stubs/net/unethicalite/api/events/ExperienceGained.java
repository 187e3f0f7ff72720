/* Stand-in of the host client's API (see README): experience gained in a skill, posted on the EventBus. */
package net.unethicalite.api.events;

import net.runelite.api.Skill;

public class ExperienceGained
{
    private final Skill skill;

    public ExperienceGained(Skill skill)
    {
        this.skill = skill;
    }

    public Skill getSkill()
    {
        return skill;
    }
}
