package galdalor;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of Galdalor: it starts the search tool window.
 */
public class SearchToolTestApp extends SingleFrameApplication {

    @Override
    protected void startup() {
        show(new SearchToolTestView(this));
    }

    public static SearchToolTestApp getApplication() {
        return Application.getInstance(SearchToolTestApp.class);
    }

    public static void main(String[] args) {
        launch(SearchToolTestApp.class, args);
    }
}
