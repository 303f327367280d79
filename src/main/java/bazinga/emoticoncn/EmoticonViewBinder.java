package bazinga.emoticoncn;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import color.theme;

import database.CustomEmotionDatabaseHandler;
import database.Emoticon;

/**
 * ViewBinder for SimpleAdapter rows, with the mode set by the constructor used. Returning true
 * tells SimpleAdapter the view is already bound; false lets it apply its default binding.
 */
final class EmoticonViewBinder
  implements SimpleAdapter.ViewBinder
{
    boolean enabled;
    MainActivity mainActivity;
    Context context;
    CustomEmotionDatabaseHandler database;
    CustomUI customUI;
    boolean customMode;
    boolean mainMode;
    boolean editMode;

    public EmoticonViewBinder(Context context)
    {
        mainActivity = (MainActivity)context;
    }

    public EmoticonViewBinder(Context context2, int i)
    {
        context = context2;
    }

    public EmoticonViewBinder(Context context, CustomEmotionDatabaseHandler customemotiondatabasehandler, CustomUI customui)
    {
        mainActivity = (MainActivity)context;
        database = customemotiondatabasehandler;
        customUI = customui;
        customMode = true;
    }

    /**
     * mainMode is the flag the favourite listeners pass to updateFavState.
     */
    public EmoticonViewBinder(MainActivity mainactivity, boolean flag)
    {
        super();
        mainActivity = mainactivity;
        mainMode = true;
        editMode = true;
    }

    @Override
    public final boolean setViewValue(View view, Object obj, String s)
    {
        boolean flag;
        // Null data counts as bound, so SimpleAdapter leaves the view untouched.
        if(obj == null)
        {
            flag = true;
        } else
        {
            // Text of up to 2 characters is normal weight and longer text bold: "ab" stays normal,
            // "(^_^)" turns bold. These first two blocks only set the typeface and click handler;
            // the text is set further down.
            if(view instanceof TextView && (obj instanceof String))
            {
                if(((String)obj).length() <= 2)
                    ((TextView)view).setTypeface(null, 0);
                else
                    ((TextView)view).setTypeface(null, 1);
                view.setOnClickListener(new CopyStringClickListener(this, obj));
            }
            if(view instanceof TextView && (obj instanceof Emoticon))
            {
                if(((Emoticon)obj).getText().length() <= 2)
                    ((TextView)view).setTypeface(null, 0);
                else
                    ((TextView)view).setTypeface(null, 1);
                CopyEmoticonClickListener copyemoticonclicklistener = new CopyEmoticonClickListener(this, obj);
                view.setOnClickListener(copyemoticonclicklistener);
            }
            // A String row's favourite container sets its star image from the saved state and
            // toggles it on click.
            if((view instanceof LinearLayout) && (obj instanceof String) && view.getId() == R.id.goodcontainer)
            {
                ImageView imageview1 = (ImageView)view.findViewById(R.id.goodimage1);
                mainActivity.initfavState((String)obj, imageview1);
                FavStringClickListener favstringclicklistener = new FavStringClickListener(this, obj, imageview1);
                view.setOnClickListener(favstringclicklistener);
                flag = true;
            } else
            {
                if(view instanceof ImageView && (obj instanceof Emoticon))
                {
                    Emoticon emoticon = (Emoticon)obj;
                    // Only ImageViews with id goodcontainer or deleteimage are handled here; any
                    // other ImageView falls through.
                    if(view.getId() == R.id.goodcontainer)
                    {
                        mainActivity.initfavState(emoticon.getText(), (ImageView)view);
                        FavEmoticonClickListener favemoticonclicklistener = new FavEmoticonClickListener(this, obj, emoticon, view);
                        view.setOnClickListener(favemoticonclicklistener);
                        return true;
                    }
                    if(view.getId() == R.id.deleteimage)
                    {
                        DeleteEmoticonClickListener deleteemoticonclicklistener = new DeleteEmoticonClickListener(this, obj, emoticon);
                        view.setOnClickListener(deleteemoticonclicklistener);
                        return true;
                    }
                }
                // Emoticon text uses the current theme colour and the single-line setting from
                // textShouldSingleLine.
                if(view instanceof TextView && (obj instanceof Emoticon))
                {
                    ((TextView)view).setText(((Emoticon)obj).getText());
                    ((TextView)view).setTextColor(theme.Current_Color.getTextColor());
                    if(mainActivity.textShouldSingleLine())
                        ((TextView)view).setSingleLine(true);
                    else
                        ((TextView)view).setSingleLine(false);
                    flag = true;
                } else
                if(view instanceof TextView && (obj instanceof String))
                {
                    if(((String)obj).length() <= 2)
                        ((TextView)view).setTypeface(null, 0);
                    else
                        ((TextView)view).setTypeface(null, 1);
                    ((TextView)view).setText((CharSequence)obj);
                    ((TextView)view).setTextColor(theme.Current_Color.getTextColor());
                    if(mainActivity.textShouldSingleLine())
                        ((TextView)view).setSingleLine(true);
                    else
                        ((TextView)view).setSingleLine(false);
                    flag = true;
                } else
                if(view.getId() == R.id.bgcolor)
                {
                    view.setBackgroundResource(theme.Current_Color.getBackGround());
                    flag = true;
                } else
                {
                    // Unhandled views fall back to SimpleAdapter's default binding.
                    flag = false;
                }
            }
        }
        return flag;
    }

}
