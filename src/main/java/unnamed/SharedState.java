package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * The cutter's scan results and the position tapped in its list.
 */
public class SharedState {
    /**
     * Static, so it outlives the screens; AudioFileScanner only ever appends to it.
     */
    public static ArrayList<File> audioItems = new ArrayList<>();
    /**
     * Index into audioItems, valid only while that list is unchanged.
     */
    public static int selectedPosition;
}
