import javax.microedition.midlet.MIDlet;

public class cMIDlet extends MIDlet {

    public static cMIDlet instance;
    public static StressTestCanvas controller;

    public cMIDlet() {
        // Set before the controller is built, so it is already assigned while StressTestCanvas is
        // being constructed.
        instance = this;
        controller = new StressTestCanvas();
    }

    @Override
    public final void startApp() {
        controller.refreshDisplay();
    }

    @Override
    public final void pauseApp() {
        controller.pauseCanvas();
    }

    @Override
    public final void destroyApp(boolean force) {
        controller.runGc();
        notifyDestroyed();
    }
}
