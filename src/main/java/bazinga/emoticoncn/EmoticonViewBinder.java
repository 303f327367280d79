/*
 * Binds cells for a SimpleAdapter whose data values are either plain Strings or database
 * Emoticons: it sets each text cell's content, typeface, theme text colour and line mode, and
 * attaches the listener that copies, favourites or deletes the entry. setViewValue returns true
 * when it has handled the view itself and false to let the adapter apply its default binding. The
 * constructor used decides which of mainActivity, context, database and customUI are set and which
 * mode flags are on; the favourite and delete listeners read mainActivity and mainMode back from
 * this binder.
 */
package bazinga.emoticoncn;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import color.theme;

import database.CustomEmotionDatabaseHandler;
import database.Emoticon;

final class EmoticonViewBinder
  implements SimpleAdapter.ViewBinder
{
    boolean enabled;
    MainActivity mainActivity;
    Context context;
    CustomEmotionDatabaseHandler database;
    CustomUI customUI;
    boolean customMode;
    /**
     * Set only by the constructors; the two favourite listeners pass mainMode on to
     * updateFavState.
     */
    boolean mainMode;
    boolean editMode;

    /**
     * Casts the context to MainActivity, so any other Context type throws ClassCastException; all
     * mode flags stay false.
     */
    public EmoticonViewBinder(Context context)
    {
        mainActivity = (MainActivity)context;
    }

    /**
     * Keeps only the plain context; mainActivity stays null, so data that reaches initfavState,
     * textShouldSingleLine or the copy listeners needs one of the other constructors.
     */
    public EmoticonViewBinder(Context context, int i)
    {
        this.context = context;
    }

    /**
     * Custom mode: keeps the database handler and CustomUI and sets customMode; the context must
     * still be a MainActivity.
     */
    public EmoticonViewBinder(Context context, CustomEmotionDatabaseHandler database, CustomUI customUI)
    {
        mainActivity = (MainActivity)context;
        this.database = database;
        this.customUI = customUI;
        customMode = true;
    }

    /**
     * Main mode: turns on both mainMode and editMode, so favourite clicks pass true to
     * updateFavState.
     */
    public EmoticonViewBinder(MainActivity mainActivity, boolean flag)
    {
        super();
        this.mainActivity = mainActivity;
        mainMode = true;
        editMode = true;
    }

    @Override
    public final boolean setViewValue(View view, Object data, String textRepresentation)
    {
        boolean bound;
        // Null data is reported as bound, so the adapter leaves the view untouched.
        if(data == null)
        {
            bound = true;
        } else
        {
            if(view instanceof TextView && (data instanceof String))
            {
                // Entries of at most two characters keep normal weight and longer ones turn bold;
                // a two-character entry stays normal, a five-character one becomes bold.
                if(((String)data).length() <= 2)
                    ((TextView)view).setTypeface(null, Typeface.NORMAL);
                else
                    ((TextView)view).setTypeface(null, Typeface.BOLD);
                view.setOnClickListener(new CopyStringClickListener(this, data));
            }
            if(view instanceof TextView && (data instanceof Emoticon))
            {
                // Same length rule for the emoticon's text; these first two blocks do not decide
                // the result, the branches below do.
                if(((Emoticon)data).getText().length() <= 2)
                    ((TextView)view).setTypeface(null, Typeface.NORMAL);
                else
                    ((TextView)view).setTypeface(null, Typeface.BOLD);
                view.setOnClickListener(new CopyEmoticonClickListener(this, data));
            }
            // A goodcontainer LinearLayout holding a String is the favourite toggle: its
            // goodimage1 child gets its starting state from initfavState, and the container
            // receives the click.
            if((view instanceof LinearLayout) && (data instanceof String) && view.getId() == R.id.goodcontainer)
            {
                ImageView favImage = (ImageView)view.findViewById(R.id.goodimage1);
                mainActivity.initfavState((String)data, favImage);
                view.setOnClickListener(new FavStringClickListener(this, data, favImage));
                bound = true;
            } else
            {
                // For Emoticon data the favourite or delete icon is the ImageView itself, matched
                // by id; each match returns at once, and an ImageView with another id falls
                // through to the bgcolor check or ends unbound.
                if(view instanceof ImageView && (data instanceof Emoticon))
                {
                    Emoticon emoticon = (Emoticon)data;
                    if(view.getId() == R.id.goodcontainer)
                    {
                        mainActivity.initfavState(emoticon.getText(), (ImageView)view);
                        view.setOnClickListener(new FavEmoticonClickListener(this, data, emoticon, view));
                        return true;
                    }
                    if(view.getId() == R.id.deleteimage)
                    {
                        view.setOnClickListener(new DeleteEmoticonClickListener(this, data, emoticon));
                        return true;
                    }
                }
                // Text cells get their text, the current theme text colour and single- or
                // multi-line mode from textShouldSingleLine.
                if(view instanceof TextView && (data instanceof Emoticon))
                {
                    ((TextView)view).setText(((Emoticon)data).getText());
                    ((TextView)view).setTextColor(theme.Current_Color.getTextColor());
                    if(mainActivity.textShouldSingleLine())
                        ((TextView)view).setSingleLine(true);
                    else
                        ((TextView)view).setSingleLine(false);
                    bound = true;
                } else
                if(view instanceof TextView && (data instanceof String))
                {
                    if(((String)data).length() <= 2)
                        ((TextView)view).setTypeface(null, Typeface.NORMAL);
                    else
                        ((TextView)view).setTypeface(null, Typeface.BOLD);
                    ((TextView)view).setText((CharSequence)data);
                    ((TextView)view).setTextColor(theme.Current_Color.getTextColor());
                    if(mainActivity.textShouldSingleLine())
                        ((TextView)view).setSingleLine(true);
                    else
                        ((TextView)view).setSingleLine(false);
                    bound = true;
                } else
                if(view.getId() == R.id.bgcolor)
                {
                    // Only views that matched none of the text branches get here; one with id
                    // bgcolor takes the current theme background.
                    view.setBackgroundResource(theme.Current_Color.getBackGround());
                    bound = true;
                } else
                {
                    // False hands the view back to SimpleAdapter's default binding.
                    bound = false;
                }
            }
        }
        return bound;
    }

}
