package unnamed;

/**
 * Stand-in for the data manager of an SDK kit that the home screen sets up before its content;
 * the kit is not available here, so it holds nothing.
 */
public class DataManager {
}
