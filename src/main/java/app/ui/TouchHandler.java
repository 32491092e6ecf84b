package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.l2_2;
import androidx.core.app.ShareCompat;

import com.valrolio.wifisecuritycheck.R;
import com.valrolio.wifisecuritycheck.WifSecChkAbb;

/**
 * Shared touch listener. `action` picks the behaviour and also fixes the runtime type of `target`.
 * Actions 0–3 cast it to WifSecChkAbb and any other value casts it to l2_2, so a mismatched pair
 * fails with ClassCastException on the first touch.
 */
public final class TouchHandler implements View.OnTouchListener {

    public final int action;
    public final Object target;

    public TouchHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }


    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Cases 0–3 show a pressed drawable on ACTION_DOWN, then restore it and act on ACTION_UP.
        // They return true for every event so the view never handles these gestures itself. Other
        // actions are consumed without change.
        switch (this.action) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WifSecChkAbb) this.target).adsButton.setBackgroundResource(R.drawable.adsk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((WifSecChkAbb) this.target).adsButton.setBackgroundResource(R.drawable.ads);
                    // The market: scheme needs a store app to resolve it. When none is found, the
                    // same id is opened as a web page instead.
                    try {
                        ((WifSecChkAbb) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((WifSecChkAbb) target).storeAppId)));
                    } catch (ActivityNotFoundException ex) {
                        ((WifSecChkAbb) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ((WifSecChkAbb) target).storeAppId)));
                    }
                }
                return true;

            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WifSecChkAbb) this.target).tubeButton.setBackgroundResource(R.drawable.cttubek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((WifSecChkAbb) this.target).tubeButton.setBackgroundResource(R.drawable.cttube);
                    ((WifSecChkAbb) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((WifSecChkAbb) target).tubeUrl)));
                }
                return true;

            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WifSecChkAbb) this.target).shareButton.setBackgroundResource(R.drawable.ctsharek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((WifSecChkAbb) this.target).shareButton.setBackgroundResource(R.drawable.ctshare);
                    ShareCompat.IntentBuilder.from((WifSecChkAbb) target)
                            .setType("text/plain")
                            .setChooserTitle("Chooser title")
                            .setText("http://play.google.com/store/apps/details?id=" + ((WifSecChkAbb) target).getPackageName())
                            .startChooser();
                }
                return true;

            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WifSecChkAbb) this.target).mailButton.setBackgroundResource(R.drawable.ctmailk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((WifSecChkAbb) this.target).mailButton.setBackgroundResource(R.drawable.ctmail);
                    // ACTION_SENDTO with a mailto URI offers only apps that handle mailto links,
                    // and the body starts empty.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "postmaster@mail.example", null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "wifisecuritycheck");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    ((WifSecChkAbb) target).startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }
                return true;

            default:
                int thisTX, thisTY;

                thisTX = (int) event.getX();
                thisTY = (int) event.getY();
                // While B is showing, an ACTION_DOWN within 0..width-1 by 0..height-1 posts t on x
                // after 250 ms. ACTION_UP removes it, so t runs only if the press is held for at
                // least 250 ms.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    if (((l2_2) this.target).B != null && ((l2_2) this.target).B.isShowing())
                        if (thisTX >= 0 && thisTX < ((l2_2) this.target).B.getWidth() &&
                                thisTY >= 0 && thisTY < ((l2_2) this.target).B.getHeight()) {

                            ((l2_2) this.target).x.postDelayed(
                                    ((l2_2) this.target).t, 250);
                        }
                if (event.getAction() == MotionEvent.ACTION_UP)
                    ((l2_2) this.target).x.removeCallbacks(((l2_2) this.target).t);

        }
        // The default path returns false, so the touched view still handles the event itself.
        return false;
    }

}
