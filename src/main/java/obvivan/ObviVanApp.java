package obvivan;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class ObviVanApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */

    @Override
    protected void startup() {
        show(new ObviVanView(this));
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * Windows shown in our application come fully initialized from the GUI
     * builder, so this additional configuration is not needed.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of ObviVanApp
     */
    public static ObviVanApp getApplication() {
        return Application.getInstance(ObviVanApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // launch creates the single application instance that getApplication returns. It then runs
        // startup, which shows the main view.
        launch(ObviVanApp.class, args);
    }
}
