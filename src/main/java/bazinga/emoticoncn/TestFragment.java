/*
 * Shows one page of emoticons as a GridView: newInstance sets the content key and column count,
 * and onCreateView builds a grid with that many columns and asks the activity's LibUI to fill it
 * from getT(mContent). Both values are written in onSaveInstanceState and read back in onCreate,
 * so a recreated fragment rebuilds the same page. The static readLines helpers read a stream line
 * by line into a list of trimmed strings, and getText uses them for an asset file.
 */
package bazinga.emoticoncn;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.Charsets;

public class TestFragment extends Fragment {
    /**
     * Bundle key for mContent; the column count is saved under the plain key col.
     */
    private static final String KEY_CONTENT = "TestFragment:Content";

    GridView gv;

    private String mContent = "???";

    private int col = 1;

    /**
     * Opens the named asset and reads it as UTF-8 lines; on IOException the trace is printed and
     * null is returned, so callers must handle null.
     */
    private List getText(String fileName) {
        AssetManager am = this.getActivity().getAssets();
        InputStream is = null;
        List list = null;
        try {
            is = am.open(fileName);
            list = readLines(is, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }
    
    /**
     * Sets the fields directly; after recreation they come back only through the bundle that
     * onSaveInstanceState filled.
     */
    public static TestFragment newInstance(String content, int col) {
        Log.d("aaa", "new ins content=" + content + "col=" + col);
        TestFragment fragment = new TestFragment();
        fragment.mContent = content;
        fragment.col = col;
      
        return fragment;
    }

    public static List readLines(InputStream input, String encoding) throws IOException {
        return readLines(input, Charsets.toCharset(encoding));
    }
    
    public static List readLines(InputStream input, Charset encoding) throws IOException {
        return readLines(new InputStreamReader(input, Charsets.toCharset(encoding)));
    }
    
    /**
     * Each line is trimmed before it is stored, so blank or whitespace-only lines become empty
     * strings rather than being dropped; closing the stream stays with the caller.
     */
    public static List readLines(Reader input) throws IOException {
        BufferedReader reader = toBufferedReader(input);
        List list = new ArrayList();
        String line = reader.readLine();
        while (line != null) {
            list.add(line.trim());
            line = reader.readLine();
        }
        return list;
    }
    
    public static BufferedReader toBufferedReader(Reader reader) {
        return reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
    }
    
    GridView getGrid() {
        return gv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores only when the bundle carries KEY_CONTENT; col comes from the same bundle and
        // reads as 0 if it is absent.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
            col = savedInstanceState.getInt("col");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        gv = new GridView(this.getActivity());

        gv.setNumColumns(col);
        Log.d("aaa", "onCreateView" + mContent + "col=" + col);
        // The host must be a MainActivity whose libui is a LibUI, or these casts throw
        // ClassCastException.
        LibUI lui = (LibUI) ((MainActivity) this.getActivity()).libui;
        lui.initEmotions(lui.getT(mContent), gv, true);
        return gv;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, mContent);
        outState.putInt("col", col);
    }
}
