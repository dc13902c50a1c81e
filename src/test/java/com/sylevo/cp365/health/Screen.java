package com.sylevo.cp365.health;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.MGServiceListActivityFactory;
import com.sylevo.cp365.host.Backend;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** What a user does on a screen: find a shown text and tap it, read what the stand-in recorded. */
final class Screen {

    /** The dialog on top when one shows, else the screen's own window. */
    static View root(AppHost host) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return host.current().getWindow().getDecorView();
    }

    static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen as a user sees it, and the functions sent since the mark. */
    static String shown(AppHost host) throws Exception {
        List<String> functions = new ArrayList<>();
        List<BackendServer.Record> records = Backend.get().records();
        for (BackendServer.Record record : records.subList(Math.min(mark, records.size()), records.size())) {
            functions.add(record.function);
        }
        return AppHost.describe(host.current()) + "\nSent: " + functions + "\nToast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Runs the app until {@code text} shows (on the screen or its dialog), at most {@code millis}. */
    static String waitFor(AppHost host, String text, long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            host.run(100);
            if (find(root(host), text) != null || AppHost.describe(host.current()).contains(text)) {
                break;
            }
        }
        return shown(host);
    }

    /** Opens the home service with {@code code} as its tile does. */
    static void openHomeService(AppHost host, String code, long millis) throws Exception {
        HomePageListData.PageItem item = new HomePageListData.PageItem();
        item.setCode(code);
        item.setRole_code("001");
        MGServiceListActivityFactory.startActivity((BaseActivity) host.current(), item);
        host.run(millis);
    }

    /** Taps the view showing {@code text}, or the nearest ancestor that takes taps, and runs the app. */
    static void tap(AppHost host, String text, long millis) throws Exception {
        View view = find(root(host), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + AppHost.describe(host.current()));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.run(millis);
    }

    private static int mark;

    /** From now on {@link #sent} counts only the requests that follow. */
    static void mark() throws Exception {
        mark = Backend.get().records().size();
    }

    /** The parameters of each request the stand-in recorded for {@code function} since the mark. */
    static List<java.util.Map<String, String>> sent(String function) throws Exception {
        List<java.util.Map<String, String>> found = new ArrayList<>();
        List<BackendServer.Record> records = Backend.get().records();
        for (BackendServer.Record record : records.subList(Math.min(mark, records.size()), records.size())) {
            if (function.equals(record.function)) {
                found.add(record.params);
            }
        }
        return found;
    }
}
