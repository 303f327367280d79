/*
 * Shows the packaged backgrounds as a grid of image tiles. Tapping one saves the choice and closes
 * the screen. The static map and getUrl read the same BACKGROUNDS table, so a stored index or a
 * tile position resolves to the same drawable everywhere.
 */
package bazinga.emoticoncn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

/**
 * Lists the backgrounds in backgrid. Picking one stores its index in "back" and its image in
 * "myback", and raises MainActivity.needchangeback so that MainActivity.onResume shows it.
 */
public class chooseBackGround extends Activity implements AdapterView.OnItemClickListener {

    /** Index 0 is the packaged background. */
    private static final int[] BACKGROUNDS = { R.drawable.back0, R.drawable.back1, R.drawable.back2,
            R.drawable.back3 };

    /**
     * The drawable of background i. An index out of range gives the packaged one.
     */
    static int map(int i) {
        // A stale or corrupt stored index falls back to the packaged image. With four entries, 4
        // or -1 both give back0.
        if (i < 0 || i >= BACKGROUNDS.length) {
            return BACKGROUNDS[0];
        }
        return BACKGROUNDS[i];
    }

    /**
     * The image loader address of each background, in index order.
     */
    static String[] getUrl() {
        String[] urls = new String[BACKGROUNDS.length];
        for (int i = 0; i < BACKGROUNDS.length; i++) {
            // Each address is the scheme prefix followed by the decimal resource id, in the same
            // order as the tiles.
            urls[i] = "drawable://" + BACKGROUNDS[i];
        }
        return urls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choosebackground);
        GridView grid = (GridView) findViewById(R.id.backgrid);
        grid.setAdapter(new BackgroundAdapter());
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is also the background index, because the adapter lists BACKGROUNDS in
        // order and getItemId returns the position.
        getSharedPreferences("set", Context.MODE_PRIVATE).edit().putInt("back", position).commit();
        Bitmap bm = BitmapFactory.decodeResource(getResources(), map(position));
        // If the resource cannot be decoded, only "back" changes and "myback" keeps whatever image
        // was stored before.
        if (bm != null) {
            // Stored as MainActivity.saveImage does: Base64 text of a JPEG at quality 100.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            String imgstr = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            getSharedPreferences("set", Context.MODE_PRIVATE).edit().putString("myback", imgstr).commit();
        }
        // The static flag is raised before finish, so it is already set when MainActivity comes
        // back to the front.
        MainActivity.needchangeback = true;
        finish();
    }

    private final class BackgroundAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return BACKGROUNDS.length;
        }

        @Override
        public Object getItem(int position) {
            // The item is the drawable id, boxed as an Integer.
            return BACKGROUNDS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = (ImageView) convertView;
            // A recycled tile comes from this adapter, so it is always an ImageView. New tiles are
            // built only when the grid has none to reuse.
            if (image == null) {
                image = new ImageView(chooseBackGround.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // 100 dp in pixels, so a density of 2.0 gives tiles 200 px tall that span the
                // column width.
                int height = (int) (100 * getResources().getDisplayMetrics().density);
                image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            }
            // Set on every call, because a recycled tile still shows the image of its previous
            // position.
            image.setImageResource(BACKGROUNDS[position]);
            return image;
        }
    }
}
