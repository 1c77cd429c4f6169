package app.bridge;

/**
 * Holds an optional action; ClickDispatcher (kind 1) runs it with the activity on click.
 */
public final class ActionHolder {
    public ViewAction action;
}
