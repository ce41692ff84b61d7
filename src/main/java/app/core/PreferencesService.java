/*
 * Gives typed getters and setters over the private preferences file named after the package. It
 * covers onboarding progress, seen notifications and conversations, pending purchases, an auth
 * token and two feature flags. Scalars are stored directly, id lists as string sets, and object
 * lists as Gson JSON read back through TypeToken subclasses. While PreferencesLiveData has active
 * observers, it listens to the same file and republishes the background location flag, for example
 * after setBackgroundLocation.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonIOException;

import fr.almefen.app.services.OnBoardingStep;
import fr.almefen.app.services.ShockDetectionService;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class PreferencesService {

    public static final Companion Companion = new Companion();
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * The one live view of the background location flag, bound to this service's prefs.
     */
    public final PreferencesLiveData changes;

    /** Holds the background location flag and follows its changes while observed. */
    public final class PreferencesLiveData extends MutableLiveData<Boolean> {
        public final PreferencesService service;
        /**
         * A single listener instance is kept so onInactive removes the same object it registered.
         * SharedPreferences holds listeners only weakly, so this field also keeps it alive.
         */
        public final PreferencesListener listener = new PreferencesListener(this);

        @Override
        public final void onActive() {
            // The current flag is pushed before registering, so a newly active observer gets the
            // stored value even if the key never changes afterwards.
            setValue(this.service.isBackgroundLocation());
            this.service.prefs.registerOnSharedPreferenceChangeListener(this.listener);
        }

        @Override
        public final void onInactive() {
            this.service.prefs.unregisterOnSharedPreferenceChangeListener(this.listener);
        }

        public PreferencesLiveData() {
            this.service = PreferencesService.this;
        }
    }

    public PreferencesService(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE; the file name is the package name plus "_preferences".
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        this.changes = new PreferencesLiveData();
    }

    public final void setOnboardingStep(OnBoardingStep onBoardingStep) {
        // A null step removes the key instead of storing it. getOnboardingStep then reads its
        // empty default and returns null.
        if (onBoardingStep != null) {
            SharedPreferences sharedPreferences = this.prefs;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("ONBOARDING_STEP", onBoardingStep.getValue());
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a following getter already sees the new value.
            edit.apply();
            return;
        }
        SharedPreferences sharedPreferences2 = this.prefs;
        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
        edit2.remove("ONBOARDING_STEP");
        edit2.apply();
    }

    public final void setAppInForeground(boolean inForeground) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("IS_APP_IN_FOREGROUND", inForeground);
        edit.apply();
    }

    public final List<Integer> getSeenNotifIds() {
        Iterable<String> iterable;
        Set<String> stringSet = this.prefs.getStringSet("SEEN_NOTIF_IDS", null);
        // A missing key gives an empty list.
        if (stringSet == null || (iterable = CollectionsKt.toList(stringSet)) == null) {
            iterable = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String id : iterable) {
            // Each stored string goes through Integer.parseInt, so a non-numeric entry throws
            // NumberFormatException.
            arrayList.add(Integer.valueOf(Integer.parseInt(id)));
        }
        return arrayList;
    }

    public final void setSeenNotifIds(List<Integer> list) {
        // Ids pass through a LinkedHashSet, so duplicates collapse: [3, 3, 7] is stored as {"3",
        // "7"} and read back as two ids.
        Set linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<Integer> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(String.valueOf(it.next().intValue()));
        }
        linkedHashSet.addAll(arrayList);
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putStringSet("SEEN_NOTIF_IDS", linkedHashSet);
        edit.apply();
    }

    public final List<PurchaseWaiting> getPurchasesWaiting() {
        String string = this.prefs.getString("PURCHASES_WAITING", null);
        if (string != null) {
            // Gson needs the TypeToken subclass to learn the element type. A missing key yields an
            // empty read-only list, not null.
            Object parsed = new Gson().fromJson(string, new PurchaseWaitingListType().getType());
            return (List) parsed;
        }
        return EmptyList.INSTANCE;
    }

    public final void setBackgroundLocation(boolean enabled) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("BACKGROUND_LOCATION", enabled);
        edit.apply();
    }

    public final void setShockDetectionEnabled(boolean enabled) {
        ShockDetectionService.Companion companion = ShockDetectionService.Companion;
        Context context = this.context;
        // The service is started or stopped before the flag is saved, and isSosShock reads that
        // saved flag.
        if (enabled) {
            companion.start(context);
        } else {
            Intent intent = new Intent(context, ShockDetectionService.class);
            intent.setAction("ACTION_STOP_SERVICE_SHOCK_DETECTION");
            context.stopService(intent);
        }
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("SOS_CHOC", enabled);
        edit.apply();
    }

    public final List<ConversationSeen> getSeenConversations() {
        String string = this.prefs.getString("SEEN_CONVS", null);
        if (string != null) {
            Object parsed = new Gson().fromJson(string, new SeenConversationsType().getType());
            return (List) parsed;
        }
        return EmptyList.INSTANCE;
    }

    public final <T> void saveList(String key, List<? extends T> list) {
        Gson jsonMapper = new Gson();
        Class listClass = list.getClass();
        StringWriter writer = new StringWriter();
        try {
            // Serializes against the list's runtime class. An IOException from the writer is
            // rethrown unchecked as JsonIOException, so callers need no throws clause.
            jsonMapper.toJson(list, listClass, jsonMapper.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String json = writer.toString();
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, json);
        edit.apply();
    }

    public final String getAuthToken() {
        return this.prefs.getString("AUTH_TOKEN", null);
    }

    public final OnBoardingStep getOnboardingStep() {
        // valueOf matches enum constant names. An absent key gives an empty string, which matches
        // no constant, and that case and any other unknown name both return null.
        String string = this.prefs.getString("ONBOARDING_STEP", "");
        if (string == null) {
            string = "";
        }
        try {
            return OnBoardingStep.valueOf(string);
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    public final boolean isBackgroundLocation() {
        return this.prefs.getBoolean("BACKGROUND_LOCATION", false);
    }

    public final boolean isSosShock() {
        return this.prefs.getBoolean("SOS_CHOC", false);
    }

    public static final class Companion {}
}
