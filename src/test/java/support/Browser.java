package support;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;

import java.awt.Desktop;

import org.mockito.MockedStatic;

/** The desktop's browser for the tests: it only records the addresses it is handed. */
public final class Browser {

    /** Runs the click on this thread and returns the desktop that was asked to browse. */
    public static Desktop browse(Runnable click) {
        Desktop desktop = mock(Desktop.class);
        try (MockedStatic<Desktop> desktops = mockStatic(Desktop.class)) {
            desktops.when(Desktop::isDesktopSupported).thenReturn(true);
            desktops.when(Desktop::getDesktop).thenReturn(desktop);
            click.run();
        }
        return desktop;
    }
}
