// Stand-in for com.google.firebase.ktx.Firebase (Firebase common KTX, not served here): the receiver
// of the Firebase KTX extension properties.
package com.google.firebase.ktx

object Firebase
