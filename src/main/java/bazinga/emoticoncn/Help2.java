package bazinga.emoticoncn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The help screen MainActivity shows on the first start. Its close button finishes it.
 */
public class Help2 extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        findViewById(R.id.help_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
