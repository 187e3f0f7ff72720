/* Stand-in of the host client's API (see README): experience gained in a skill, posted on the EventBus. */
package net.unethicalite.api.events;

import net.runelite.api.Skill;

public class ExperienceGained
{
    private final Skill skill;
    private final int gained;

    public ExperienceGained(Skill skill, int gained)
    {
        this.skill = skill;
        this.gained = gained;
    }

    public Skill getSkill()
    {
        return skill;
    }

    public int getGained()
    {
        return gained;
    }
}
