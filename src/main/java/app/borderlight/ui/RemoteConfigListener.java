/*
 * Firebase Realtime Database listener that copies ad unit IDs from each child of the snapshot into
 * static fields on JkinHelper.
 */
package app.borderlight.ui;

import com.briterio.borderlight.JkinHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class RemoteConfigListener implements ValueEventListener {

    public void onDataChange(DataSnapshot snapshot) {
        // Each child overwrites the same three fields, so with two children the second child's IDs
        // stay. A missing field becomes the text "null" through String.valueOf.
        for (DataSnapshot child : snapshot.getChildren()) {
            JkinHelper.fbInterstitialAdId = String.valueOf(child.child("inter_ad_id").getValue());
            JkinHelper.fbNativeAdId = String.valueOf(child.child("native_ad_id").getValue());
            JkinHelper.fbNativeBannerId = String.valueOf(child.child("native_banner_ad_id").getValue());
        }
    }

    public void onCancelled(DatabaseError error) {

    }
}
