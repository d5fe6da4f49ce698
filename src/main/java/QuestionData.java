/**
 * Constant tables for a stress questionnaire: menu and prompt text, per-question labels and option
 * counts, section boundaries, result wording and the letter groups of a phone keypad. Nothing here
 * computes. Several arrays line up by index with others, so an entry added or moved in one must be
 * matched in its partners.
 */
public final class QuestionData {

    public static final char[] maxDate =
        {'3', '1', '9', '1', '2', '9', '2', '0', '9', '9'};

    public static final char[] minDate =
        {'0', '1', '0', '0', '1', '0', '1', '9', '0', '0'};

    // Number of characters on each phone keypad key
    public static final int[] keypadGroupSizes =
        {1, 4, 4, 4, 4, 4, 5, 4, 5, 0, 2};

    /**
     * Rows 0 to 8 each end with digit i+1 after its letters, row 9 is empty and row 10 holds a
     * space then '0'. Each row's length equals the matching keypadGroupSizes entry, so row 6 has
     * five characters and entry 6 is 5; a change in one table needs the same change in the other.
     */
    public static final char[][] keypadChars = {
        {'1'},
        {'a', 'b', 'c', '2'},
        {'d', 'e', 'f', '3'},
        {'g', 'h', 'i', '4'},
        {'j', 'k', 'l', '5'},
        {'m', 'n', 'o', '6'},
        {'p', 'q', 'r', 's', '7'},
        {'t', 'u', 'v', '8'},
        {'w', 'x', 'y', 'z', '9'},
        {},
        {' ', '0'}
    };

    /**
     * There are 35 entries, one for each entry of optionCounts and in the same order. Several
     * names repeat, so entries are told apart by index, not by text.
     */
    public static final String[] questionLabels = {
        "Your Diet", "Tiredness", "Nervousness",
        "Self-care", "Support", "Fitness",
        "Self-esteem", "Symptoms", "Happiness",
        "Optimism", "Sharing Feelings", "Self-esteem",
        "Support", "Ability to Relax", "Self-confidence",
        "Energy", "Tiredness", "Focus",
        "Self-control", "Memory", "Satisfaction",
        "Your Boss", "Workplace", "Recognition",
        "Energy", "Self-confidence", "Work colleagues",
        "Workload", "Tiredness", "Change",
        "Love Life", "Family", "Friends",
        "Finance", "Changes"
    };

    public static final String[] yesNoLabels = {"No", "Yes"};

    public static final String[] confirmLabels = {"Save", "Discard"};

    /**
     * The last entry is the "Delete user" action, not a name like the other three.
     */
    public static final String[] defaultUserNames = {
        "New user 1", "New user 2", "New user 3", "Delete user"
    };

    public static final String[] settingsMenu = {"Sounds On/Off", "Reset Application"};

    public static final String[] mainMenu = {"Start Test", "Results", "Options"};

    public static final String[] testMenu = {
        "Full Test", "Your Diet", "Your Health",
        "State of Mind", "Work", "Personal Life"
    };

    /**
     * After "Summary" and "Progress", the sections follow in the order of testMenu.
     */
    public static final String[] resultsMenu = {
        "Full Test", "Summary", "Progress",
        "Your Diet", "Your Health", "State of Mind",
        "Work", "Personal Life"
    };

    public static final String[] optionsMenu = {
        "Erase history", "Change password", "Delete user"
    };

    public static final String[] accountMenu = {
        "New user", "Users", "Settings", "Help", "Credits", "Exit"
    };

    /**
     * The message is built from the first part, then one of "save" or "overwrite", then the last
     * part.
     */
    public static final String[] backMessageParts = {
        "Do you want to ", "save", "overwrite",
        " the results for the completed sections?"
    };

    /**
     * Same order as testMenu, with the general result in the place of "Full Test".
     */
    public static final String[] categoryNames = {
        "General Result: ", "Your Diet: ", "Your Health: ",
        "State of Mind: ", "Work: ", "Personal Life: "
    };

    public static final String[] stressLevelNames = {
        "Main priority", "Must be improved", "Should be improved",
        "Could be improved", "Not too bad", "Good",
        "Superb", "Excellent"
    };

    /**
     * These rise to 35, which is the number of entries in optionCounts and questionLabels. The
     * gaps between them are 1, 7, 12, 10 and 5, and the five values match the five sections after
     * "Full Test" in testMenu.
     */
    public static final int[] sectionEnds = {1, 8, 20, 30, 35};

    public static final int[] optionCounts = {
        7, 6, 3, 6, 3, 3, 4, 3, 3, 4, 3, 3,
        3, 3, 4, 4, 5, 3, 5, 3, 6, 3, 3, 3,
        3, 4, 3, 3, 3, 3, 3, 3, 4, 4, 3
    };

    public static final int[] sectionIds = {0, 8, 16, 29, 40};
}
