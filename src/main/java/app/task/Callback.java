package app.task;

/** Hears the result of a task made by TaskFactory. */
public interface Callback {
}
