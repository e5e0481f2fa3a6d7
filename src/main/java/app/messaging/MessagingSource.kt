package app.messaging

/** The push messaging client (its token identifies this device for the server's pushes). */
typealias MessagingSource = com.google.firebase.messaging.FirebaseMessaging
