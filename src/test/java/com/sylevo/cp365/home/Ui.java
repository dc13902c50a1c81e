package com.sylevo.cp365.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sylevo.cp365.host.Backend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** What a user does on a screen: finds a shown text and taps it; and what the backend stand-in was asked. */
public final class Ui {
    static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text, as the first clickable view around it receives the tap. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The functions the stand-in was asked for, in order. */
    static List<String> functions() throws Exception {
        List<String> names = new ArrayList<>();
        for (BackendServer.Record record : Backend.get().records()) {
            names.add(record.function);
        }
        return names;
    }

    /** Answers from src/test/resources/answers/home/{@code folder} first; null drops them. */
    static void answers(String folder) throws Exception {
        Backend.get().useData(folder == null ? null : new File("src/test/resources/answers/home/" + folder));
    }
}
