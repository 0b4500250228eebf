/*
 * Holds one window size and three colors as shared public static constants.
 */
package loader;

import java.awt.Color;
import java.awt.Dimension;

public final class Theme {

    /**
     * Dimension is mutable, so changing this shared object's width or height affects every reader.
     */
    public static final Dimension windowSize = new Dimension(895, 445);

    public static final Color backgroundColor = new Color(10, 10, 10); // Dark blackish grey
    public static final Color accentColor = new Color(237, 173, 0); // Classic orange

    public static final Color textColor = new Color(255, 255, 255); // White text

}
