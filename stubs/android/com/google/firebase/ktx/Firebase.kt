// Stand-in for the Firebase Kotlin entry point (com.google.firebase.ktx.Firebase), on which the
// product extensions (here analytics) hang.
package com.google.firebase.ktx

object Firebase
