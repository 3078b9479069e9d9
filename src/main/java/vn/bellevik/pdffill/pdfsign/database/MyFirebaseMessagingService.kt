/*
 * Firebase Cloud Messaging service that overrides the incoming-message and new-token callbacks,
 * with no action in either.
 */
package vn.bellevik.pdffill.pdfsign.database

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

    }

    override fun onNewToken(instanceIdToken: String) {

    }

}
