/*
 * Declares a Firebase messaging service that adds no behavior of its own.
 */
package utility;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessaging extends FirebaseMessagingService {
}
