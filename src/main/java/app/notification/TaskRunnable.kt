/*
 * Holds up to six untyped arguments plus an int kind, and when run casts them back and forwards
 * them to the single call that kind selects. Kind 0 is the notification path: it takes the next id
 * from CustomFCM.notificationCounter and posts a NotificationPoster onto the main looper. Kinds 1
 * to 4, and any other value, pass the fields to static methods of the imported ad SDK classes. The
 * constructors only set the fields, so each caller must put every argument in the field that the
 * matching branch casts.
 */
package app.notification

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.applovin.impl.g4_2
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.h_2
import com.applovin.impl.r4_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxSignalProvider
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters
import com.example.voicewali.FCM.CustomFCM
import com.vungle.ads.internal.ui.n_2

class TaskRunnable : Runnable {

    private val kind: Int

    /**
     * For kind 0, type holds the image URL, imageUri the feature picture, intentType the
     * notification type and fcm the context.
     */
    constructor(fcm: CustomFCM?, type: String?, title: String?, text: String?, imageUri: Uri?, intentType: String) {
        this.kind = 0
        this.type = type
        this.imageUri = imageUri
        this.intentType = intentType
        this.fcm = fcm
        this.title = title
        this.text = text
    }

    /**
     * For kind 3, the MaxAdFormat goes in fcm, sdkTag in text, adParamsJson in imageUri and
     * placement in intentType, which is exactly what branch 3 casts back.
     */
    constructor(notificationType: String?, title: String?, kind: MaxAdFormat?, sdkTag: String?, adParamsJson: com.applovin.impl.sdk.k_2?, placement: String?) {
        this.kind = 3
        this.type = notificationType
        this.imageUri = adParamsJson
        this.intentType = placement
        this.fcm = kind
        this.title = title
        this.text = sdkTag
    }

    // Generic form used by the other task kinds; the fields hold the task's arguments in order
    constructor(fcm: Any?, type: Any?, title: Any?, text: Any?, intentType: Any?, imageUri: Any?, kind: Int) {
        // For example, kind 2 needs fcm to be a MaxFullscreenAdImpl, text an Activity, intentType
        // a ViewGroup and imageUri a Lifecycle. A non-null value of another type throws
        // ClassCastException in run.
        this.kind = kind
        this.fcm = fcm
        this.type = type
        this.title = title
        this.text = text
        this.intentType = intentType
        this.imageUri = imageUri
    }

    private val type: Any?
    private val title: Any?
    private val text: Any?
    private val intentType: Any?
    private val imageUri: Any?
    private val fcm: Any?

    override fun run() {
        // kind picks the branch, and any value outside 0 to 4 goes to the else branch.
        when (kind) {
            0 -> {
        val imageUrl = type as String?
        val uri = imageUri as Uri?

                val counter = CustomFCM.notificationCounter
            // This is a non-null cast, so a null intentType throws here, outside the try below.
            val notificationType =  intentType as String
                            val fcm = fcm as CustomFCM?
        if (fcm != null) {
        // The id is used up even when title or text is null and nothing is posted, so ids can
        // skip.
        val notificationId = counter.incrementAndGet()

        val title = title as String?
        val text = text as String?
        if (title != null && text != null) {
            try {
                // A null type makes imageUrl!! throw while the arguments are built. That happens
                // inside this try, so the error is swallowed and no notification is posted.
                Handler(Looper.getMainLooper()).post(
                    NotificationPoster(
                        notificationType,
                        fcm,
                        title,
                        text,
                        imageUrl!!,
                        notificationId,
                        uri
                    )
                )
            } catch (e: Exception) {
            }
        }
    }
}
// Kind 1 passes the fields to MediationServiceImpl.e, with imageUri cast to the Activity.
1 -> {
            val adapterParameters = type as g4_2?
        val listener = title as h_2?
        val service = fcm as MediationServiceImpl?

       val parametersImpl = text as MaxAdapterParametersImpl?
        val callback = intentType as r4_2?

                MediationServiceImpl.e(
                    service,
                    adapterParameters,
                    listener,
                    parametersImpl,
                    callback,
                    imageUri as Activity?
                )

            }
2 -> {

        val viewGroup = intentType as ViewGroup?
        val lifecycle = imageUri as Lifecycle?

            MaxFullscreenAdImpl.e(
                fcm as MaxFullscreenAdImpl?,
                type as String?,
                title as String?,
                text as Activity?,
                viewGroup,
                lifecycle
            )
                    }
// This branch undoes the field mapping made by the kind-3 constructor.
3 -> {

        val adapter = imageUri as com.applovin.impl.sdk.k_2?


        val placement  = intentType as String?






                com.applovin.impl.mediation.ads.a_2.b(
                    type as String?,
                    title as String?,
                    fcm as MaxAdFormat?,
                    text as String?,
                    adapter,
                    placement
                )
        }
            4 -> {

                            h_2.p(
                    fcm as h_2?,

                    type as MaxSignalProvider?,
                    title as MaxAdapterSignalCollectionParameters?,
                    text as Activity?,
                    intentType as r4_2?,
                    imageUri as g4_2?
                )
            }
            else -> {
        // Any kind other than 0 to 4 lands here, and fcm is passed uncast.
        val valueString = type as String?
        val jsonElement = title as kotlinx.serialization.json.JsonElement?
        val handler = text as Handler?

                n_2.b(
                    fcm,
                    valueString,
                    jsonElement,
                    handler,
                    intentType as n_2?,
                    imageUri as WebView?
                )
        }
    }
}

}
