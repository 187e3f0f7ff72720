package mining.tasks;

/**
 * What amethyst is chiseled into, in the order of the production menu's options, so that
 * ordinal() + 1 is the option number; DISABLE chisels nothing.
 */
public enum CraftMode
{
    BOLT_TIPS,
    ARROWTIPS,
    JAVELIN_HEADS,
    DART_TIPS,
    DISABLE
}
