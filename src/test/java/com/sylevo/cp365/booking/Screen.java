package com.sylevo.cp365.booking;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Session;



/** What a user does on the booking screens: find a text, tap a row, open a home service. */
final class Screen {
    static View text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows this text. */
    static View row(Activity activity, String text) {
        View view = text(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view, then lets the app handle it (a tap is taken once the one before is done). */
    static Activity tap(AppHost host, View view) throws Exception {
        view.performClick();
        return host.run(150);
    }

    /** Runs the app until the screen that shows has this text (at most 3 s). */
    static Activity until(AppHost host, String text) throws Exception {
        for (int i = 0; i < 30 && !shows(host.current(), text); i++) {
            host.run(100);
        }
        return host.current();
    }

    static boolean shows(Activity activity, String text) {
        return text(activity, text) != null;
    }

    /** Logs in, scrolls the home page to its hot services and taps the one named, then 下一步 on its page. */
    static Activity bookFromHome(AppHost host, String service) throws Exception {
        Screen.tap(host, openFromHome(host, service).findViewById(R.id.next_btn));
        return host.run(650);
    }

    /** Logs in, scrolls the home page to its hot services and taps the one named: its page. */
    static Activity openFromHome(AppHost host, String service) throws Exception {
        host.start(4000);
        Session.logIn(host);
        RecyclerView list = (RecyclerView) host.current().findViewById(R.id.homepage_rv_type);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run(300);
        row(host.current(), service).findViewById(R.id.homepage_ll).performClick();
        return host.run(500);
    }

}
