/*
 * Lists audio files from the device's media store and opens the converter for the one tapped.
 * onCreate checks the external storage state. Read-only, shared or absent storage shows an error
 * dialog that finishes the screen. Mounted storage fills the list from buildSearchCursor, which
 * merges external and internal media rows whose paths end in mp3 or m4a. A row binder turns the
 * duration column into text, and a tap stores that row's file path in AppConstants.defaultPath
 * before AudioConverterActivity starts. Back opens CategoryActivity instead of returning.
 */
package evdalix.audioeditor.convertor;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;

import android.annotation.SuppressLint;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Audio;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import evdalix.audioeditor.CategoryActivity;
import evdalix.audioeditor.MainActivity;
import evdalix.audioeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.BaseActivity;

public class ListMusicActivity extends BaseActivity {
    /**
     * Scratch value for the row binder: it holds the duration in milliseconds of the row being
     * bound, parsed from the duration column.
     */
    public static int duration;
    private static final String[] internalColumns;
    private static final String[] externalColumns;

    static {
        // Both projections hold the same twelve entries in the same order, so index 6 is duration
        // in either table and in the merged cursor. Only the last entry, the table's content URI
        // in double quotes, differs.
        externalColumns = new String[]{"_id", "_data", "title", "artist", "album", "_size", "duration", "is_ringtone", "is_alarm", "is_notification", "is_music", "\"" + Audio.Media.EXTERNAL_CONTENT_URI + "\""};
        internalColumns = new String[]{"_id", "_data", "title", "artist", "album", "_size", "duration", "is_ringtone", "is_alarm", "is_notification", "is_music", "\"" + Audio.Media.INTERNAL_CONTENT_URI + "\""};
    }

    ListView musicList;
    private boolean wildcardSearch;
    private SimpleCursorAdapter cursorAdapter;
    /**
     * The list position passed on is also the row of the merged cursor, because the adapter is
     * bound to that cursor.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        public void onItemClick(AdapterView parent, View view, int pos, long id) {

            try {
                openSelectedTrack(pos);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (NoSuchMethodError e2) {
                e2.printStackTrace();
            } catch (IllegalArgumentException e3) {
                e3.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    };
    ArrayList<String> extensions = new ArrayList<>();

    @SuppressLint("WrongConstant")
    private void openConverter() {
        Intent intent = new Intent(this.getApplicationContext(), AudioConverterActivity.class);
        // An existing converter instance further up the task is reused and the activities above it
        // are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds and drops the rest: 185000 ms
     * gives 3 minutes and 185 - 180 = 5 seconds, so "03:05". %02d only pads, so 100 minutes or
     * more prints three digits, e.g. 6000000 ms gives "100:00".
     */
    public static String formatDuration(long duration) {
        return String.format("%02d:%02d", MILLISECONDS.toMinutes(duration), MILLISECONDS.toSeconds(duration) - MINUTES.toSeconds(MILLISECONDS.toMinutes(duration)));
    }

    /**
     * managedQuery ties the cursor to this activity's lifecycle. Rows come back ordered by
     * title_key.
     */
    private Cursor queryExternal(String baseSelection, String[] selectionArgs) {
        return managedQuery(Audio.Media.EXTERNAL_CONTENT_URI, externalColumns, baseSelection, selectionArgs, "title_key");
    }

    private Cursor queryInternal(String baseSelection, String[] selectionArgs) {
        return managedQuery(Audio.Media.INTERNAL_CONTENT_URI, internalColumns, baseSelection, selectionArgs, "title_key");
    }

    /**
     * The dialog can't be cancelled by back or an outside tap, so OK is the only way out, and OK
     * always finishes this activity.
     */
    private void showErrorDialog(CharSequence message) {
        new Builder(this).setTitle(getResources().getText(R.string.alert_title_failure)).setMessage(message).setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ListMusicActivity.this.finish();
            }
        }).setCancelable(false).show();
    }

    /**
     * Moves the adapter cursor to the tapped row and reads its path; any failure is swallowed and
     * no screen opens.
     */
    private void openSelectedTrack(int position) {
        Cursor c = this.cursorAdapter.getCursor();
        try {
            c.moveToPosition(position);
            // If the column is missing, getColumnIndexOrThrow throws IllegalArgumentException,
            // which the catch below swallows; defaultPath then keeps its old value and the
            // converter does not open.
            AppConstants.defaultPath = c.getString(c.getColumnIndexOrThrow("_data"));

            openConverter();

        } catch (Exception ignored) {
        }


    }

    /**
     * Every path returns a MergeCursor of external rows followed by internal rows. The normal path
     * lists only files with the extensions from getExtensions, matching the search string if one is
     * given; the fallback paths query with a null selection and null args and list all audio.
     */
    Cursor buildSearchCursor(String searchString) throws Exception {
        // Holds the selection arguments in the same order as the ? placeholders they fill: the
        // extension tokens, then the scratch-path token, then three search terms.
        List<String> searchTokens = new ArrayList<>();
        if (this.wildcardSearch) {

            try {
                searchTokens.add("%");
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    try {
                        String likeTerm = "%" + searchString + "%";
                        searchTokens.add(likeTerm);
                        searchTokens.add(likeTerm);
                        searchTokens.add(likeTerm);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    Cursor externalCursor = queryExternal(null, null);
                    Cursor internalCursor = queryInternal(null, null);
                    Cursor cursor = new MergeCursor(new Cursor[]{externalCursor, internalCursor});
                    startManagingCursor(cursor);
                    return cursor;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    String likeTerm = "%" + searchString + "%";
                    searchTokens.add(likeTerm);
                    searchTokens.add(likeTerm);
                    searchTokens.add(likeTerm);

                    Cursor externalCursor = queryExternal(null, null);
                    Cursor internalCursor = queryInternal(null, null);
                    Cursor cursor = new MergeCursor(new Cursor[]{externalCursor, internalCursor});
                    startManagingCursor(cursor);
                    return cursor;
                }
            }
        }
        String selection = null;
        try {
            try {
                // Builds "(((_DATA LIKE ?) OR (_DATA LIKE ?))) AND (_DATA NOT LIKE ?)" with one
                // token per extension; it becomes the selection of the query below.
                String[] extensions = getExtensions();
                int length = extensions.length;
                String whereClause = "(";
                for (int i = 0; i < length; i++) {
                    // The leading % makes "%.mp3" match any path ending in .mp3. SQLite LIKE
                    // ignores ASCII case, so ".MP3" also matches.
                    searchTokens.add("%." + extensions[i]);
                    // whereClause starts as "(", length 1, so OR goes only before the second and
                    // later terms; with mp3 and m4a the loop yields "((_DATA LIKE ?) OR (_DATA
                    // LIKE ?)".
                    if (whereClause.length() > 1) {
                        whereClause = whereClause + " OR ";
                    }
                    whereClause = whereClause + "(_DATA LIKE ?)";
                }

                // This token fills the NOT LIKE placeholder, which comes after all the extension
                // placeholders.
                searchTokens.add("%espeak-data/scratch%");
                selection = "(" + whereClause + ")) AND (_DATA NOT LIKE ?)";


            } catch (Exception e3) {
                e3.printStackTrace();
                String likeTerm = "%" + searchString + "%";
                searchTokens.add(likeTerm);
                searchTokens.add(likeTerm);
                searchTokens.add(likeTerm);

                Cursor externalCursor = queryExternal(null, null);
                Cursor internalCursor = queryInternal(null, null);
                Cursor cursor = new MergeCursor(new Cursor[]{externalCursor, internalCursor});
                startManagingCursor(cursor);
                return cursor;
            }
        } catch (Exception e4) {
            e4.printStackTrace();
            String likeTerm = "%" + searchString + "%";
            searchTokens.add(likeTerm);
            searchTokens.add(likeTerm);
            searchTokens.add(likeTerm);

            Cursor externalCursor = queryExternal(null, null);
            Cursor internalCursor = queryInternal(null, null);
            Cursor cursor = new MergeCursor(new Cursor[]{externalCursor, internalCursor});
            startManagingCursor(cursor);
            return cursor;
        }
        // A null or empty search string adds neither a filter nor arguments. onCreate passes "",
        // so the first list is not narrowed by title, artist or album.
        if (searchString != null && searchString.length() > 0) {
            String likeTerm = "%" + searchString + "%";
            searchTokens.add(likeTerm);
            searchTokens.add(likeTerm);
            searchTokens.add(likeTerm);
            selection = selection + " AND (title LIKE ? OR artist LIKE ? OR album LIKE ?)";
        }

        // For searchString "rock" this gives ["%.mp3", "%.m4a", "%espeak-data/scratch%", "%rock%",
        // "%rock%", "%rock%"], six arguments for six placeholders.
        String[] selectionArgs = searchTokens.toArray(new String[searchTokens.size()]);

        Cursor externalCursor = queryExternal(selection, selectionArgs);
        Cursor internalCursor = queryInternal(selection, selectionArgs);
        // External rows come first and internal rows follow, so titles are sorted within each
        // part, not across the two.
        Cursor cursor = new MergeCursor(new Cursor[]{externalCursor, internalCursor});

        startManagingCursor(cursor);
        return cursor;
    }

    /**
     * Rebuilds the extensions field on every call. Each entry here adds one (_DATA LIKE ?) term
     * and one argument in buildSearchCursor.
     */
    public String[] getExtensions() {
        this.extensions = new ArrayList<>();
        this.extensions.add("mp3");
        this.extensions.add("m4a");
        return this.extensions.toArray(new String[this.extensions.size()]);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK passes the returned data on unchanged as this
        // screen's result and closes it. Other results are ignored, and super is not called.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * super is not called; this screen finishes itself, so it does not stay on the back stack under
     * the new CategoryActivity.
     */
    public void onBackPressed() {
        MainActivity.showAdOnReturn = true;
        startActivity(new Intent(this, CategoryActivity.class));
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before buildSearchCursor runs below, so the query takes the extension-filtered path.
        this.wildcardSearch = false;

        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            try {
                showErrorDialog(getResources().getText(R.string.sdcard_readonly));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else if (status.equals(Environment.MEDIA_SHARED)) {
            try {
                showErrorDialog(getResources().getText(R.string.sdcard_shared));
            } catch (Resources.NotFoundException e2) {
                e2.printStackTrace();
            }
        } else if (status.equals(Environment.MEDIA_MOUNTED)) {
            try {
                setContentView(R.layout.listmusicactivity);
                Window window = getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.musicList = (ListView) findViewById(R.id.listmusic);
                try {
                    // Artist, title, _size and duration bind, in that order, to the four row
                    // views. _size is shown as the stored text, and duration goes through the
                    // binder below.
                    this.cursorAdapter = new SimpleCursorAdapter(this, R.layout.row_music_select, buildSearchCursor(""), new String[]{"artist", "title", "_size", "duration"}, new int[]{R.id.row_artist, R.id.row_title, R.id.row_Size, R.id.row_Duration});
                    this.cursorAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
                        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                            // Index 6 is duration in both projections. Returning false for the
                            // other columns lets the adapter bind them as plain text.
                            if (columnIndex != 6) {
                                return false;
                            }
                            // A null or unparsable duration shows as 00:00, not the previous
                            // row's value left in the shared static field.
                            ListMusicActivity.duration = 0;
                            if (cursor.getString(columnIndex) != null) {
                                try {
                                    ListMusicActivity.duration = Integer.parseInt(cursor.getString(columnIndex));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            ((TextView) view).setText("Length : " + ListMusicActivity.formatDuration(ListMusicActivity.duration));
                            return true;
                        }
                    });
                    this.musicList.setAdapter(this.cursorAdapter);
                    this.musicList.setOnItemClickListener(this.itemClickListener);
                } catch (SecurityException | IllegalArgumentException e3) {
                    showErrorDialog(e3.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                showErrorDialog(getResources().getText(R.string.no_sdcard));
            } catch (Resources.NotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }
}
