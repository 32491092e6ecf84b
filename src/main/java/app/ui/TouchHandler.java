/*
 * A touch listener shared by several views, whose behavior depends on the action code fixed at
 * construction. Codes 0 to 3 cast the target to WifSecChkAbb. On down they switch one button to
 * its pressed image; on up they restore the image and launch a store page, a video URL, a share
 * chooser or an email chooser. Any other code treats the target as l2_2: a down inside B while B
 * is showing posts t on x after 250 ms, and an up removes it. Codes 0 to 3 return true for every
 * event; the default path returns false.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.l2_2;
import androidx.appcompat.widget.q3_2;

import com.valrolio.wifisecuritycheck.R;
import com.valrolio.wifisecuritycheck.WifSecChkAbb;

import java.util.ArrayList;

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
        switch (this.action) {
            // The market URI is tried first. If no app handles it, ActivityNotFoundException falls
            // back to the https store page for the same storeAppId.
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WifSecChkAbb) this.target).adsButton.setBackgroundResource(R.drawable.adsk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((WifSecChkAbb) this.target).adsButton.setBackgroundResource(R.drawable.ads);
                    try {
                        ((WifSecChkAbb) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((WifSecChkAbb) target).storeAppId)));
                    } catch (ActivityNotFoundException ex) {
                        ((WifSecChkAbb) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ((WifSecChkAbb) target).storeAppId)));
                    }
                }
                // Returning true consumes every event for this button, including moves, so the
                // view's own click handling never runs.
                return true;

            // The tube URL opens through a bare ACTION_VIEW with no catch around it.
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
                    // Share-intent builder holding the context, intent, chooser title and recipient/stream lists
                    q3_2 shareBuilder = new q3_2((WifSecChkAbb) target, 1);
                    // The intent and the context used below are read back from the builder's
                    // fields, not created here.
                    Intent shareIntent = (Intent) shareBuilder.b;
                    shareIntent.setType("text/plain");
                    // This title is read again from field c when the chooser is created at the
                    // end.
                    shareBuilder.c = "Chooser title";
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            (CharSequence) ("http://play.google.com/store/apps/details?id=" + ((WifSecChkAbb) target).getPackageName()));
                    Context context = (Context) shareBuilder.a;
                    ArrayList toList = (ArrayList) shareBuilder.d;
                    // Each recipient list that is non-null is added under its extra through a(),
                    // and the field is then set to null.
                    if (toList != null) {
                        shareBuilder.a(Intent.EXTRA_EMAIL, toList);
                        shareBuilder.d = null;
                    }
                    ArrayList ccList = (ArrayList) shareBuilder.e;
                    if (ccList != null) {
                        shareBuilder.a(Intent.EXTRA_CC, ccList);
                        shareBuilder.e = null;
                    }
                    ArrayList bccList = (ArrayList) shareBuilder.f;
                    if (bccList != null) {
                        shareBuilder.a(Intent.EXTRA_BCC, bccList);
                        shareBuilder.f = null;
                    }
                    ArrayList streams = (ArrayList) shareBuilder.g;
                    boolean hasStreams = streams != null && !streams.isEmpty();
                    // The action follows the stream count. More than one URI gives SEND_MULTIPLE
                    // with the whole list; exactly one gives SEND with that single URI. None, or a
                    // null list, gives SEND with the stream extra, clip data and read-grant flag
                    // removed.
                    if (streams != null && streams.size() > 1) {
                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
                    } else {
                        shareIntent.setAction(Intent.ACTION_SEND);
                        if (hasStreams) {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, (Parcelable) streams.get(0));
                        } else {
                            shareIntent.removeExtra(Intent.EXTRA_STREAM);
                            shareIntent.setClipData(null);
                            shareIntent.setFlags(shareIntent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                    }
                    // For example, three streams build ClipData whose first item also carries the
                    // text and HTML text, plus two URI-only items. The read-grant flag is then
                    // added so receivers can open the URIs.
                    if (hasStreams) {
                        // Mirror the streams into ClipData and grant read access to them
                        CharSequence text = shareIntent.getCharSequenceExtra(Intent.EXTRA_TEXT);
                        String htmlText = shareIntent.getStringExtra(Intent.EXTRA_HTML_TEXT);
                        ClipData clipData = new ClipData(null, new String[]{shareIntent.getType()},
                                new ClipData.Item(text, htmlText, null, (Uri) streams.get(0)));
                        int size = streams.size();
                        for (int i = 1; i < size; i++) {
                            clipData.addItem(new ClipData.Item((Uri) streams.get(i)));
                        }
                        shareIntent.setClipData(clipData);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // The chooser is started through the builder's context, not through the
                    // touched view.
                    context.startActivity(Intent.createChooser(shareIntent, (CharSequence) shareBuilder.c));
                }
                return true;

            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WifSecChkAbb) this.target).mailButton.setBackgroundResource(R.drawable.ctmailk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((WifSecChkAbb) this.target).mailButton.setBackgroundResource(R.drawable.ctmail);
                    // A SENDTO mailto URI restricts the chooser to mail apps. The subject is fixed
                    // and the body is empty.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "postmaster@mail.example", null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "wifisecuritycheck");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    ((WifSecChkAbb) target).startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }
                return true;

            default:
                int thisTX, thisTY;

                // The coordinates are relative to the touched view and truncated to whole pixels.
                thisTX = (int) event.getX();
                thisTY = (int) event.getY();
                // The bounds are half-open: x must be in [0, width) and y in [0, height) of B. A
                // down outside them, or while B is hidden or null, posts nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    if (((l2_2) this.target).B != null && ((l2_2) this.target).B.isShowing())
                        if (thisTX >= 0 && thisTX < ((l2_2) this.target).B.getWidth() &&
                                thisTY >= 0 && thisTY < ((l2_2) this.target).B.getHeight()) {

                            ((l2_2) this.target).x.postDelayed(
                                    ((l2_2) this.target).t, 250);
                        }
                // An up within 250 ms of the down removes t before it can run. A longer press lets
                // it run once.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    ((l2_2) this.target).x.removeCallbacks(((l2_2) this.target).t);

        }
        // Only the default path reaches here, and false lets the view handle the event as well.
        return false;
    }

}
