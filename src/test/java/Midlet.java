import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs cMIDlet in MicroEmulator's headless mode inside the test JVM, types keys on its canvas
 * and reads the canvas's statics through the MIDlet's own class loader.
 */
final class Midlet {

    /**
     * Codes for the arrow, centre and soft keys; digit keys send their character codes, 50 for '2'
     * up to 57 for '9'.
     */
    static final int UP = -1;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;
    static final int SELECT = -5;
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    /** The keys of the name "adam" and the password "adgj". */
    static final int[] ADAM = {50, 51, 50, 54};
    static final int[] PASSWORD = {50, 51, 52, 53};

    /**
     * StressTestCanvas as loaded by the running MIDlet's class loader; start sets it again, so
     * after a restart reads come from the new MIDlet's class.
     */
    static Class<?> canvas;

    static {
        // Each test class runs in a JVM of its own: its record stores start empty.
        File home = new File(System.getProperty("user.home"));
        home.mkdirs();
        // Clearing this folder gives the first start an empty record store, which the layout and
        // first-start checks rely on.
        deleteTree(new File(home, ".microemulator"));
        try {
            // A null default ALSA device sends sound output nowhere, so playing sounds works on a
            // machine without a sound card.
            Files.write(new File(home, ".asoundrc").toPath(), "pcm.!default { type null }\n".getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Midlet() {
    }

    /** Starts the MIDlet and waits for its canvas. */
    static void start() {
        // The MIDlet already running is remembered so the wait below accepts only a new cMIDlet.
        Object before = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml", "--rms", "file",
            "--appclasspath", "target/classes", "cMIDlet"});
        waitUntil("the MIDlet starts", () -> {
            Object midlet = MIDletBridge.getCurrentMIDlet();
            return midlet != null && midlet != before && midlet.getClass().getName().equals("cMIDlet");
        });
        try {
            // Loading by name through the MIDlet's own loader matters: a StressTestCanvas from the
            // test's class path would be a different class with statics of its own.
            canvas = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader().loadClass("StressTestCanvas");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the MIDlet and goes past the first start's sound question (sounds off) to the main menu. */
    static void startToMenu() {
        start();
        // Window -11 shows only when no sound setting is stored; a later start goes straight to
        // window 112.
        waitWindow(-11);
        press(SELECT);
        waitWindow(112);
        press(SELECT);
        waitWindow(100);
    }

    /** From the account menu with no user yet: creates "adam"; at his menu. */
    static void newUser() {
        select(0);
        waitWindow(103);
        press(ADAM);
        press(SELECT);
        waitWindow(104);
        // The password is typed twice, once for the entry and once for its confirmation.
        press(PASSWORD);
        press(SELECT);
        press(PASSWORD);
        press(SELECT);
        waitWindow(102);
    }

    /** On a question screen: moves the slider to value (1 to 5) and goes on. */
    static void answer(int value) {
        // Item 1 of a question screen is the slider; value must be one it can reach, since this
        // loop has no limit of its own.
        Object slider = ((Object[]) field(screen(), "items"))[1];
        while ((Integer) field(slider, "value") != value) {
            press((Integer) field(slider, "value") < value ? RIGHT : LEFT);
        }
        press(SELECT);
    }

    /**
     * Goes on through every page up to the END screen, answering each question with value;
     * returns the window id of each screen it passed.
     */
    static List<Integer> finishTest(int value) {
        List<Integer> windows = new ArrayList<>();
        // Window 4 ends the loop and is not recorded; the screen shown at the call is recorded
        // first.
        while (window() != 4) {
            windows.add(window());
            if (window() == 2) {
                answer(value);
            } else {
                press(SELECT);
            }
        }
        return windows;
    }

    /** From the user menu: answers the first section (diet) and saves it through Back to Menu. */
    static void saveFirstSection() {
        select(0);
        waitWindow(1);
        // Two Selects go past the introduction to the first question; seven answers finish the
        // first section.
        press(SELECT, SELECT);
        for (int i = 0; i < 7; i++) {
            answer(5);
        }
        saveResults();
    }

    /** From the user menu with no saved test: takes the full test, answering value, and saves it. */
    static void takeFullTest(int value) {
        select(0);
        waitWindow(1);
        finishTest(value);
        saveResults();
    }

    /** From a page of the test: Menu, Save, and the date as it stands; back at the user menu. */
    static void saveResults() {
        press(LEFT_SOFT);
        waitWindow(-8);
        select(1);
        waitWindow(-10);
        press(SELECT);
        waitWindow(102);
    }

    /**
     * Reads a static of StressTestCanvas by name, since Field.get with a null target reads a
     * static.
     */
    static Object get(String field) {
        return field(canvas, field, null);
    }

    static void set(String field, Object value) {
        try {
            Field f = canvas.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new instance of one of the MIDlet's classes, as its own class loader defines it. */
    static Object construct(String className, Class<?>[] types, Object... args) {
        try {
            // getConstructor finds public constructors only, and types must match the declared
            // parameters exactly.
            return canvas.getClassLoader().loadClass(className).getConstructor(types).newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a public method of target; an exception it throws comes back as the cause. */
    static Object invoke(Object target, String method, Class<?>[] types, Object... args)
            throws InvocationTargetException {
        try {
            // getMethod sees public methods, inherited ones included; null types means a method
            // with no parameters.
            return target.getClass().getMethod(method, types).invoke(target, args);
        } catch (IllegalAccessException | NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object field(Class<?> type, String name, Object target) {
        try {
            // getDeclaredField looks only at type itself, not its superclasses; target is null for
            // a static.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object field(Object target, String name) {
        return field(target.getClass(), name, target);
    }

    static Object call(String method, Object... args) {
        // The first declared method with this name and argument count is called, so overloads of
        // equal count are not told apart; boxed arguments are unboxed for primitive parameters.
        for (Method m : canvas.getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    return m.invoke(null, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(method);
    }

    static Object screen() {
        return get("currentScreen");
    }

    static int window() {
        Object screen = screen();
        // With no screen the result is Integer.MIN_VALUE, which matches no id waited for here.
        return screen == null ? Integer.MIN_VALUE : (Integer) field(screen, "windowId");
    }

    static String title() {
        return (String) field(screen(), "title");
    }

    /** The text of item i of the current screen. */
    static String item(int i) {
        Object screen = screen();
        Object[] items = (Object[]) field(screen, "items");
        return (String) field(items[i], "text");
    }

    static void waitWindow(int windowId) {
        // The message holds the window at the time of the call, not at the timeout.
        waitUntil("window " + windowId + " (now " + window() + ")", () -> window() == windowId);
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        // Every wait gives up after 30 seconds, checking every 5 ms, and a timeout fails the test
        // naming what was awaited.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(5);
        }
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses and releases each key, waiting each time until the canvas has taken it in. */
    static void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            // A key is sent only after the previous one was taken, released and its screen change
            // finished, so no press is merged with another or lost.
            display().keyPressed(keyCode);
            waitUntil("key " + keyCode + " taken", () -> (Integer) get("heldKeys") != 0);
            display().keyReleased(keyCode);
            waitUntil("key " + keyCode + " released", () -> (Integer) get("heldKeys") == 0);
            waitUntil("the screen to settle", () -> (Integer) get("phase") != 2
                && (screen() == null || (Integer) field(screen(), "swapMode") == 0));
        }
    }

    /** Moves the highlight of a menu to entry i (bars with the right key, lists with down). */
    static void choose(int i) {
        Object[] items = (Object[]) field(screen(), "items");
        // The key moves one way only, so the loop ends only if pressing it reaches entry i.
        int key = (Character) field(items[i], "type") == 8 ? RIGHT : DOWN;
        while (selected() != i) {
            press(key);
        }
    }

    /** Chooses entry i of the menu on screen and selects it. */
    static void select(int i) {
        choose(i);
        press(SELECT);
    }

    static int selected() {
        try {
            return (Integer) screen().getClass().getMethod("selectedIndex").invoke(screen());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again rather than swallowed.
            Thread.currentThread().interrupt();
        }
    }

    private static void deleteTree(File file) {
        // listFiles gives null for a file or a missing path, so only folders recurse; children go
        // first because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
