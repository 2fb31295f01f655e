/*
 * Gathers top-level helpers used across the app: device and settings queries, player-config
 * preferences, host-name and IPv6 parsing, tar archiving, SHA-1 and gzip encoding, Okio stream
 * adapters, and coroutine launch, exception-handling and stack-trace-recovery routines that reach
 * into kotlinx.coroutines internals. The file-level Suppress and OptIn annotations are what allow
 * those internal members to be called, and JvmName exposes everything to Java as AppUtils. The
 * player-config readers all obtain one SharedPreferences file per box id from
 * getPlayerConfigPrefs. toCanonicalHost relies on parseIpv6 and decodeIpv4Suffix, launchCoroutine
 * relies on invokeOnCompletionDefaults, and recoverStackTrace relies on sanitize and
 * isInternalFrame. The many inject overloads only assign one field on a fragment and keep no state
 * of their own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
@file:JvmName("AppUtils")

package app.prefs

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.elvevan.telribex.ui.admin.DeviceAdminActivity
import com.elvevan.telribex.ui.admin.DeviceAdminFragment
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity
import com.elvevan.telribex.ui.admin.detail.DeviceDetailFragment
import com.elvevan.telribex.ui.admin.device.DeviceListActivity
import com.elvevan.telribex.ui.admin.device.DeviceListFragment
import com.elvevan.telribex.ui.charge.ChargePayActivity
import com.elvevan.telribex.ui.charge.ChargePayFragment
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsFragment
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity
import com.elvevan.telribex.ui.customer.ContactCustomerServiceFragment
import com.elvevan.telribex.ui.discover.DiscoverFragment
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeFragment
import com.elvevan.telribex.ui.forget.ForgetActivity
import com.elvevan.telribex.ui.forget.ForgetFragment
import com.elvevan.telribex.ui.login.LoginActivity
import com.elvevan.telribex.ui.login.LoginFragment
import com.elvevan.telribex.ui.login.LoginMessageActivity
import com.elvevan.telribex.ui.login.LoginMessageFragment
import com.elvevan.telribex.ui.main.MainActivity
import com.elvevan.telribex.ui.member.MemberCenterActivity
import com.elvevan.telribex.ui.member.MemberCenterFragment
import com.elvevan.telribex.ui.fenvalin.FenvaLinActivity
import com.elvevan.telribex.ui.fenvalin.FenvaLinFragment
import com.elvevan.telribex.ui.my.MyFragment
import com.elvevan.telribex.ui.my.about.AboutActivity
import com.elvevan.telribex.ui.my.about.AboutFragment
import com.elvevan.telribex.ui.my.account.AccountActivity
import com.elvevan.telribex.ui.my.account.AccountFragment
import com.elvevan.telribex.ui.my.bulletin.BulletinActivity
import com.elvevan.telribex.ui.my.bulletin.BulletinFragment
import com.elvevan.telribex.ui.online.OnlineServiceActivity
import com.elvevan.telribex.ui.online.OnlineServiceFragment
import com.elvevan.telribex.ui.password.PasswordLoginActivity
import com.elvevan.telribex.ui.password.PasswordLoginFragment
import com.elvevan.telribex.ui.pay.PayActivity
import com.elvevan.telribex.ui.pay.PayFragment
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity
import com.elvevan.telribex.ui.pay.result.PayResultFragment
import com.elvevan.telribex.ui.phone.PhoneFragment
import com.elvevan.telribex.ui.register.RegisterActivity
import com.elvevan.telribex.ui.register.RegisterFragment
import com.elvevan.telribex.ui.splash.SplashActivity
import com.elvevan.telribex.ui.splash.SplashFragment
import com.elvevan.telribex.ui.tryplay.TryPlayActivity
import com.elvevan.telribex.ui.tryplay.TryPlayFragment
import com.elvevan.telribex.ui.upload.AppUploadActivity
import com.elvevan.telribex.ui.upload.AppUploadFragment

import app.di.base.PreferenceHelper
import app.cloud.core.mvp.admin.DeviceAdminPresenter
import app.device.detail.DeviceDetailPresenter
import app.device.list.DeviceListPresenter
import app.ui.charge.mvp.ChargePayPresenter
import app.ui.complaints.mvp.ComplaintsPresenter
import app.discover.mvp.DiscoverPresenter
import app.exchange.mvp.ExchangeCodePresenter
import app.core.base.mvp.forget.ForgetPresenter
import app.login.LoginMessagePresenter
import app.login.LoginPresenter2
import app.membercenter.MemberCenterPresenter
import app.fenvalin.FenvaLinPresenter
import app.ui.my.mvp.MyPresenter
import app.ui.about.mvp.AboutPresenterImpl
import app.account.di.AccountPresenter
import app.bulletin.di.BulletinPresenter
import app.online.di.OnlineServicePresenter
import account.password.PasswordLoginPresenter
import commerce.pay.PayPresenter
import app.payresult.di.PayResultPresenter
import app.devices.list.PhonePresenter
import app.register.RegisterPresenter
import app.splash.SplashPresenter
import j.h.a.g.tryplay.TryPlayPresenter
import app.main.core.mvp.upload.AppUploadPresenter

import com.cylara.draterio.adapter.AcsConfigEx
import com.cylara.utils.AppContext
import com.tencent.wxop.stat.common.f

import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.utils.IOUtils

import com.blankj.utilcode.util.Utils

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.IDN
import java.net.InetAddress
import java.net.Socket
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.zip.GZIPOutputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.yield
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.tryCopyException

import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString
import okio.Okio
import okio.SegmentedByteString
import okio.Sink
import okio.Source

import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildHandleNode
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DEBUG
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.LazyStandaloneCoroutine
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.handleCoroutineExceptionImpl
import kotlinx.coroutines.newCoroutineContext

/**
 * Checks the permission against this app's own package. Any exception from the package manager is
 * logged under the "MID" tag and reported as not granted.
 */
fun hasPermission(context: Context, permission: String) = try {
        (PackageManager.PERMISSION_GRANTED ==
                context.getPackageManager().checkPermission(permission, context.getPackageName()))
    } catch (e: Throwable) {
        Log.e("MID", "checkPermission error", e)
        false
    }

/**
 * Clears the JVM system property named appName, then tries to delete .SystemConfig/<appName> under
 * external storage. It returns an empty string when that file existed and delete was called,
 * whether or not the delete succeeded. It returns null when storage is not ready, the file is
 * missing, or the lookup throws.
 */
fun clearConfigFile(appName: String?): String? {
    try {
        // A null or empty name makes clearProperty throw. Ignoring that error lets the file step
        // still run.
        System.clearProperty(appName)
    } catch (e: Throwable) {
    }
    var result: String? = ""
    if (isBlank("")) {
        val relativePath = ".SystemConfig" + File.separator + appName
        try {
            if (isExternalStorageReady()) {
                val storagePath: String = Environment.getExternalStorageDirectory().getAbsolutePath()
                val configFile = File(storagePath, relativePath)
                if (configFile.exists()) {
                    configFile.delete()
                    return result
                }
            }
        } catch (e: Exception) {
        }
        // Reached on every path that did not find and delete the file.
        result = null
    }
    return result
}

/**
 * Returns -1 for a null context. Otherwise it returns the full physical height from
 * getRealMetrics, which includes system bars when the reflective call succeeds. getRealMetrics
 * returns non-null for any non-null context, so the !! holds.
 */
fun getScreenHeight(context: Context?): Int {
    val height: Int
    if (context == null) {
        height = -1
    } else {
        height = getRealMetrics(context)!!.heightPixels
    }
    return height
}

/**
 * Same as getScreenHeight but for the width: -1 for a null context, otherwise the real width in
 * pixels.
 */
fun getScreenWidth(context: Context?): Int {
    return if (context == null) {
        -1
    } else {
        getRealMetrics(context)!!.widthPixels
    }
}

/**
 * Copies four player settings into a new JSONObject. A missing key falls back to 0 or false. A
 * JSONException is printed, and the partly filled object is returned.
 */
fun getConfigJson(ctx: Context): JSONObject {
    val preferences = getPlayerConfigPrefs(ctx)
    val json = JSONObject()
    try {
        json.put("mode", preferences.getInt("mode", 0))
        json.put("profile", preferences.getInt("profile", 0))
        json.put("mute", preferences.getBoolean("mute", false))
        json.put("navigation", preferences.getBoolean("navigation", false))
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return json
}

/**
 * Reads the same navigation key that getConfigJson reads. Here an absent key counts as true, while
 * getConfigJson reports false for it.
 */
fun isNavigationEnabled(context: Context): Boolean {
    return getPlayerConfigPrefs(context).getBoolean("navigation", true)
}

/**
 * Returns false for a null context or when there is no active network. Otherwise it returns the
 * active network's isAvailable flag.
 */
fun isNetworkAvailable(context: Context?): Boolean {
    if (context != null) {
        val activeNetworkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .getActiveNetworkInfo()
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable
        }
    }
    return false
}

/**
 * getConfigJson, isNavigationEnabled and getMuteSetting all read through here, so each box id gets
 * its own preferences file. With no id the name is just "player_config_". Mode 0 is MODE_PRIVATE.
 */
fun getPlayerConfigPrefs(context: Context): SharedPreferences {
    val configName = AcsConfigEx.getBoxId()
    val suffix: String
    if (TextUtils.isEmpty(configName)) {
        suffix = ""
    } else {
        // URL-encoding keeps characters such as '/' and spaces out of the file name. For example,
        // "a/b" becomes "a%2Fb", giving player_config_a%2Fb, and "a b" becomes "a+b".
        suffix = URLEncoder.encode(configName)
    }
    return context.getSharedPreferences("player_config_$suffix", 0)
}

/**
 * Returns null for a null context. Otherwise Display.getRealMetrics is called through reflection
 * to fill a fresh DisplayMetrics with the full display size, including areas covered by system
 * bars. If the call fails, the exception is printed and the metrics come back with their unset
 * zero fields.
 */
fun getRealMetrics(context: Context?): DisplayMetrics? {
    if (context == null) {
        return null
    } else {
        val display = (context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .getDefaultDisplay()
        val displayMetrics = DisplayMetrics()
        try {
            val clazz = Class.forName("android.view.Display")
            val method = clazz.getMethod(
                "getRealMetrics",
                DisplayMetrics::class.java
            )
            method.invoke(display, displayMetrics)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return displayMetrics
    }
}

/**
 * Base64-decodes value, passes the bytes through f.b, and reads the result as UTF-8. It then
 * strips leading and trailing characters up to ' ' and removes every tab, newline and carriage
 * return. A null input gives null. On any error the error is logged and the input string is
 * returned unchanged.
 */
fun decodeBase64Text(value: String?): String? {
    if (value == null) {
        return null
    }
    return try {
        val decoded: ByteArray = f.b(Base64.decode(value.toByteArray(Charsets.UTF_8), Base64.DEFAULT))
        String(decoded, Charsets.UTF_8)
            .trim { it <= ' ' }
            .replace("\t", "")
            .replace("\n", "")
            .replace("\r", "")
    } catch (e: Throwable) {
        Log.e("MID", "decode error", e)
        value
    }
}

/**
 * Canonicalizes a host string. Anything containing a colon is treated as an IPv6 literal,
 * optionally in brackets, then parsed and printed back in compressed lower-case hex. Other input
 * goes through IDN.toASCII and lower-casing. Example: "[2001:DB8:0:0:0:0:0:1]" becomes
 * "2001:db8::1". Null is returned when the literal does not parse or IDN conversion fails. Null is
 * also returned when the result is empty or holds control characters, non-ASCII characters, or any
 * of space # % / : ? @ [ \ ].
 */
fun toCanonicalHost(host: String): String? {
    if (host.contains(":")) {
        // The brackets are left out of the parsed range. A literal with only one bracket is parsed
        // whole, and it fails on the bracket because that is not a hex digit.
        val inetAddress: InetAddress = (if (host.startsWith("[") && host.endsWith("]")) {
            parseIpv6(host, 1, host.length - 1)
        } else {
            parseIpv6(host, 0, host.length)
        }) ?: return null
        val address: ByteArray = inetAddress.address
        if (address.size == 16) {
            // find the longest run of zero groups to compress as "::"
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            var current: Int
            while (i < address.size) {
                current = i
                while (current < 16 && address[current].toInt() == 0 && address[current + 1].toInt() == 0) {
                    current += 2
                }
                val runLength: Int = current - i
                // A run qualifies only if it covers at least two zero groups (4 bytes), and the
                // strict > keeps the first of equal-length runs. For 1:0:0:2:0:0:0:3, the run at
                // byte 8 (length 6) beats the run at byte 2 (length 4), giving 1:0:0:2::3.
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = i
                    longestRunLength = runLength
                }
                // Steps past the group that ended the run, or past the non-zero group when the run
                // was empty, so each pass moves at least two bytes.
                i = current + 2
            }
            val result: Buffer = Buffer()
            current = 0
            while (current < address.size) {
                if (current == longestRunOffset) {
                    // 58 is the ASCII code for ':'. The compressed run itself writes one colon,
                    // and the next group's separator supplies the second.
                    result.writeByte(58)
                    current += longestRunLength
                    // A run that reaches the end of the address has no following group, so it
                    // writes the second colon itself. This gives "1::" rather than "1:".
                    if (current == 16) {
                        result.writeByte(58)
                    }
                } else {
                    if (current > 0) {
                        result.writeByte(58)
                    }
                    // Joins two bytes into one unsigned 16-bit group. Masking each byte with 0xff
                    // stops negative bytes from sign-extending into the upper bits.
                    val group: Int = ((address[current].toInt() and 0xff) shl 8) or
                            (address[current + 1].toInt() and 0xff)
                    // Hex is written in lower case without leading zeros, so 0x0db8 prints as
                    // "db8" and 0x0000 as "0".
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    current += 2
                }
            }
            return result.readUtf8()
        } else if (address.size == 4) {
            return inetAddress.hostAddress
        } else {
            throw AssertionError("Invalid IPv6 address: '" + host + "'")
        }
    }
    val result = try {
        // IDN.toASCII converts internationalized labels to their ASCII-compatible form.
        // Lower-casing with Locale.US avoids locale-specific rules such as the Turkish dotless i.
        IDN.toASCII(host).lowercase(Locale.US)
    } catch (e: IllegalArgumentException) {
        return null
    }
    return when {
        result.isEmpty() -> null
        // Rejects C0 controls, DEL and anything above ASCII, plus characters that would break URL
        // parsing if they appeared in a host.
        result.any { it <= '\u001f' || it >= '\u007f' || " #%/:?@[\\]".indexOf(it) != -1 } ->
            null
        else -> result
    }
}

/**
 * Stores value as four bytes at dst[offset] through dst[offset + 3], most significant byte first.
 * Only the array's own bounds check applies. Example: 0x01020304 writes 1, 2, 3, 4.
 */
fun writeIntBigEndian(
    dst: ByteArray,
    offset: Int,
    value: Int
) {
    var i = offset
    // -0x1000000 is 0xFF000000 written as a signed Int. ushr shifts in zeros, so the top byte does
    // not sign-extend before toByte.
    dst[i++] = ((value and -0x1000000) ushr 24).toByte()
    dst[i++] = ((value and 0xff0000) ushr 16).toByte()
    dst[i++] = ((value and 0xff00) ushr 8).toByte()
    dst[i] = (value and 0xff).toByte()
}

/**
 * Maps getAspectType's 3 to "20:9" and 2 to "18:9". Every other value, including 1, gives "16:9".
 */
fun getAspectRatio(): String {
    val aspectType = getAspectType()
    return when {
        aspectType == 3 -> "20:9"
        aspectType == 2 -> "18:9"
        else -> "16:9"
    }
}

/**
 * Opens the system app-details screen for this package. FLAG_ACTIVITY_NEW_TASK is required because
 * the start comes from the application context rather than an Activity. The activity query turns
 * the call into a no-op on devices with no handler, instead of letting startActivity throw
 * ActivityNotFoundException.
 */
fun openAppSettings() {
    val packageName: String = Utils.getApp().packageName
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.parse("package:$packageName")
    val newIntent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val hasIntent = Utils.getApp().packageManager
        .queryIntentActivities(newIntent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    if (hasIntent)
        Utils.getApp().startActivity(newIntent)
}

/**
 * An absent mute key reads as false, matching getConfigJson. The value is logged before it is
 * returned.
 */
fun getMuteSetting(context: Context): Boolean {
    val preferences = getPlayerConfigPrefs(context)
    val mute: Boolean = preferences.getBoolean("mute", false)
    com.cylara.utils.Log.info("Utils", "getMuteSetting mute = $mute")
    return mute
}

fun String.toUtf8Bytes() = toByteArray(Charsets.UTF_8)

/**
 * Compares this string's US-ASCII bytes with byteString starting at index, over at most portByteAt
 * bytes. It then requires the string to be exactly portByteAt bytes long. Example: "abc" with
 * portByteAt 3 matches when the three bytes at index are a, b, c. With portByteAt 2 it returns
 * false even after a matching prefix. Non-ASCII characters encode as '?'.
 */
fun String.matchesAsciiAt(
    byteString: ByteArray,
    index: Int,
    portByteAt: Int
): Boolean {
    val stringBytes = toByteArray(Charsets.US_ASCII)
    val matchesLength = min(portByteAt, stringBytes.size)
    for (i in 0 until matchesLength) {
        // byteString must hold at least index plus the compared length in bytes, or the indexing
        // throws.
        if (stringBytes[i] != byteString[index + i]) return false
    }
    return stringBytes.size == portByteAt
}

/**
 * Returns 3 for 20:9 and wider screens, 2 for 18:9 screens and 1 otherwise.
 */
fun getAspectType(): Int {
    // With no application context available, no measurement is made and the default type 1 is
    // returned.
    val context = AppContext.get()
    var aspectType = 1
    if (context != null) {
        val screenWidth: Int = getScreenWidth(context)
        val screenHeight: Int = getScreenHeight(context)
        val shortSide: Float = min(screenWidth, screenHeight).toFloat()
        // Dividing the long side by the short side makes the result independent of orientation.
        // The thresholds are 20/9 and 16/9. For example, 2400x1080 reaches 20/9 and gives 3,
        // 2160x1080 gives 2.0 and type 2, and 1920x1080 equals 16/9 exactly, which is not above
        // it, so it gives 1.
        val scale: Float = max(screenWidth, screenHeight) / shortSide
        Log.i("Utils", "screenWidth=$screenWidth   screenHeight==$screenHeight   scale==$scale")
        if (scale >= 2.2222223f) {
            aspectType = 3
        } else if (scale > 1.7777778f && scale < 2.2222223f) {
            aspectType = 2
        }
    }
    Log.i("Utils", "aspect is  $aspectType")
    return aspectType
}

/**
 * Writes the IEEE 754 bit pattern of value big-endian through writeIntBigEndian. It does nothing
 * when fewer than four bytes remain after offset. Example: 1.0f has bits 0x3F800000 and writes
 * 0x3F, 0x80, 0, 0.
 */
fun writeFloatBigEndian(
    dst: ByteArray,
    offset: Int,
    value: Float
) {
    if (dst.size < offset + 4) {
        return
    }
    writeIntBigEndian(dst, offset, java.lang.Float.floatToIntBits(value))
}

/**
 * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 3 dp at
 * density 1.5 is 4.5 + 0.5 = 5.0, giving 5 px.
 */
fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
}

/**
 * Reads the file as an uncompressed tar stream, not a zip, and extracts its regular-file entries
 * into outputFolder. Directory entries are skipped because each file's parent folders are created
 * when needed. An existing file with the same name is overwritten.
 */
@TargetApi(19)
@Throws(IOException::class)
fun unzip(zipFile: String?, outputFolder: File) {
    TarArchiveInputStream(FileInputStream(zipFile)).use { inputStream ->
        val outputPath = outputFolder.canonicalPath + File.separator
        while (true) {
            // nextTarEntry returns null at the end of the archive, which ends the loop.
            val entry = inputStream.nextTarEntry ?: break
            if (entry.isDirectory) continue
            val entryFile = File(outputFolder, entry.name)
            // skip entries whose names point outside the output folder
            if (!entryFile.canonicalPath.startsWith(outputPath)) continue
            val pFile = entryFile.parentFile
            // The parent is not null here because entryFile was built with outputFolder as its
            // parent.
            if (!pFile.exists()) pFile.mkdirs()
            // The tar stream limits reads to the current entry's size, so IOUtils.copy stops at
            // the end of this entry and not at the end of the archive.
            FileOutputStream(entryFile).use { outputStream -> IOUtils.copy(inputStream, outputStream) }
        }
    }
}

/**
 * Converts a Result into the state form kotlinx.coroutines stores. A success becomes the value
 * itself, and a failure becomes a CompletedExceptionally wrapping its exception.
 */
fun <T> Result<T>.toState(): Any? =
    if (isSuccess) getOrThrow() else CompletedExceptionally(exceptionOrNull()!!)

/**
 * 获取String类型的资源ID
 * @param [paramContext] Context
 * @param [paramName] String
 * @return [Int]
 */
fun getStringResId(paramContext: Context, paramName: String?): Int {
    // Returns 0 when the name is empty or when no string resource with that name exists in this
    // package.
    return getResourceId(paramContext, paramName, "string")
}

/**
 * Computes (a - b) mod c in the range 0 until c for positive c. Reducing both operands first keeps
 * their difference within (-c, c), so the subtraction cannot overflow. Example: a = 2, b = 5, c =
 * 7 gives positiveMod(2 - 5, 7) = positiveMod(-3, 7) = 4.
 */
fun differenceModulo(a: Long, b: Long, c: Long): Long {
    return positiveMod(positiveMod(a, c) - positiveMod(b, c), c)
}

fun Socket.openSource(): Source {
    return Okio.source(this)
}

/**
 * Returns true when debug mode or stack-trace recovery is off, or for any CancellationException.
 * These are the first three checks recoverStackTrace applies before it does any work.
 */
fun <E : Throwable> isStackRecoveryDisabled(exception: E): Boolean {
    return !DEBUG || !RECOVER_STACK_TRACES || exception is CancellationException
}

/**
 * Class names in coroutine debug frames can use '/' separators. Those are rewritten to '.' so the
 * frames read like ordinary JVM frames. An element without '/' is returned as the same object.
 */
fun sanitize(element: StackTraceElement): StackTraceElement {
    if (!element.className.contains('/')) {
        return element
    }
    return StackTraceElement(
        element.className.replace('/', '.'),
        element.methodName,
        element.fileName,
        element.lineNumber
    )
}

/**
 * Looks up a resource of type defType in this app's own package. A result of 0 means the name was
 * empty or no such resource exists. getIdentifier resolves by name at run time.
 */
fun getResourceId(
    context: Context,
    resourceName: String?,
    defType: String?
): Int {
    if (TextUtils.isEmpty(resourceName)) {
        return 0
    }
    return context.resources.getIdentifier(
        resourceName,
        defType,
        context.packageName
    )
}

/**
 * Moves the remainder into the range 0 until b for positive b. Example: -7 % 3 is -1, which
 * becomes 2. A zero b throws ArithmeticException from the % operator.
 */
fun positiveMod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod < 0) mod + b else mod
}

fun <E> copyArray(source: Array<E>, sourceIndex: Int, destination: Array<E>, destinationIndex: Int, length: Int) {
    System.arraycopy(source, sourceIndex, destination, destinationIndex, length)
}

/**
 * Long variant of the Int positiveMod above, with the same result range and the same zero-divisor
 * behaviour.
 */
fun positiveMod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod < 0L) mod + b else mod
}

/**
 * Reaches a tracker class only by name through reflection, so there is no compile-time dependency
 * on it. A new tracker instance is created on every call. If the class, its no-argument
 * constructor or its track(String) method is missing, the exception is printed and nothing is
 * tracked. Empty or null events return before any reflection.
 */
fun trackEvent(event: String?) {
    if (TextUtils.isEmpty(event)) {
        return
    }
    try {
        val trackerClass = Class.forName("com.pkfun.boxcloud.utils.TrackViewUtils")
        val constructor = trackerClass.getDeclaredConstructor()
        constructor.isAccessible = true
        val tracker = constructor.newInstance()
        trackerClass.getMethod("track", String::class.java).invoke(tracker, event)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Writes the given files, or whole folders, into a new tar archive at fName. Entry names begin
 * with "./". BIGNUMBER_STAR allows entries larger than the classic 8 GiB field, LONGFILE_GNU
 * allows names longer than 100 characters, and PAX headers carry non-ASCII names.
 */
@TargetApi(19)
@Throws(IOException::class)
fun zipFiles(fName: String?, vararg files: File) {
    val zipOut = TarArchiveOutputStream(
        FileOutputStream(fName)
    )
    zipOut.setBigNumberMode(TarArchiveOutputStream.BIGNUMBER_STAR)
    zipOut.setLongFileMode(TarArchiveOutputStream.LONGFILE_GNU)
    zipOut.setAddPaxHeadersForNonAsciiNames(true)
    // use closes the archive even when adding a file throws. Closing also writes the
    // end-of-archive trailer, so the archive is only complete after this block.
    zipOut.use {
        for (file in files) {
            addFileToArchive(zipOut, file, ".")
        }
    }
}

/**
 * Returns the last value that the progression from start with this step actually reaches on its
 * way toward end. Examples: start 1, end 9, step 3 gives 9 - positiveMod(0 - 1, 3) = 7, from the
 * sequence 1, 4, 7. Start 10, end 1, step -4 gives 1 + positiveMod(2 - 1, 4) = 2, from the
 * sequence 10, 6, 2. An empty range returns end unchanged.
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        if (start < end) {
            return end - positiveMod(positiveMod(end, step) - positiveMod(start, step), step)
        }
    } else {
        // step is not positive in this branch, so this check rejects only zero.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val negatedStep = -step
            return end + positiveMod(positiveMod(start, negatedStep) - positiveMod(end, negatedStep), negatedStep)
        }
    }
    return end
}

/**
 * Adds file under the name fName plus separator plus its own name. Folders are walked recursively,
 * so each nested file keeps its relative path. Folders get no entry of their own, so empty folders
 * are not stored. Anything that is neither a file nor a folder is only logged.
 */
@TargetApi(19)
@Throws(IOException::class)
fun addFileToArchive(
    parent: TarArchiveOutputStream,
    file: File,
    fName: String
) {
    var newFName = fName
    newFName += File.separator + file.name
    if (file.isFile) {
        // This constructor reads size and modification time from the file. The tar stream refuses
        // writes beyond that recorded size.
        val entry = TarArchiveEntry(file, newFName)
        parent.putArchiveEntry(entry)
        FileInputStream(file).use { inputStream ->
            IOUtils.copy(inputStream, parent)
        }
        // closeArchiveEntry pads the entry to a full tar record. It must come after the copy and
        // before the next putArchiveEntry.
        parent.closeArchiveEntry()
    } else if (file.isDirectory) {
        // listFiles returns null for an unreadable folder, and such a folder is skipped.
        val children: Array<File>? = file.listFiles()
        if (children != null) for (child in children) {
            addFileToArchive(parent, child, newFName)
        }
    } else {
        com.cylara.utils.Log.info("Tar", "${file.name} is not supported")
    }
}

/**
 * Creates the coroutine without interception, wraps it with the context's dispatcher, and resumes
 * it with Unit through the cancellable path. An exception thrown during creation or the first
 * resume is delivered to completion as a failure instead of reaching the caller.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUnchecked(receiver: R, completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * Writes [message] to logcat under the "OkHttp" tag, split into lines of at most 4000 characters.
 */
fun androidLog(level: Int, message: String, t: Throwable?) {
    // Level 5 maps to WARN, and every other level maps to DEBUG.
    val priority = if (level == 5) Log.WARN else Log.DEBUG
    var logMessage = message
    if (t != null) {
        logMessage = logMessage + "\n" + Log.getStackTraceString(t)
    }
    val length = logMessage.length
    var i = 0
    while (i < length) {
        // Splits on the message's own newlines first, so each logcat entry holds at most one line
        // of it.
        var newline = logMessage.indexOf('\n', i)
        if (newline == -1) {
            newline = length
        }
        while (true) {
            // Lines longer than 4000 characters are cut into 4000-character pieces. A
            // 9000-character line is logged as 0-4000, 4000-8000 and 8000-9000.
            val end = min(newline, i + 4000)
            Log.println(priority, "OkHttp", logMessage.substring(i, end))
            if (end >= newline) {
                // end + 1 steps over the newline itself. On the last line end equals length, so i
                // passes length and the outer loop ends.
                i = end + 1
                break
            }
            i = end
        }
    }
}

/**
 * OR-ing offset and byteCount tests both for negativity at once, because the result is negative
 * when either is. Comparing size - offset instead of offset + byteCount avoids an overflowing sum.
 * Example: size 10, offset 8, byteCount 3 throws because only 2 bytes remain.
 */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * A CancellationException is dropped here. Any other exception is offered first to the context's
 * parent job, unless that parent is job itself. If the parent accepts it through childCancelled,
 * it is handled there. Only otherwise does it reach handleUncaught. The cast assumes the parent is
 * a JobSupport.
 */
fun CoroutineContext.handleUncaughtWithJob(exception: Throwable, job: Job?) {
    if (exception is CancellationException) return
    val parentJob = get(Job)
    if (parentJob != null && parentJob !== job && (parentJob as JobSupport).childCancelled(exception)) return
    handleUncaught(exception)
}

/**
 * Examines a copy of at most the first 64 bytes and 16 code points, so this buffer is not
 * consumed. Any ISO control character other than whitespace marks the content as binary. A
 * multi-byte sequence cut off at the 64-byte limit raises EOFException, which is also treated as
 * not UTF-8. Malformed bytes decode to U+FFFD and do not fail the test.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        this.copyTo(prefix, 0L, this.size().coerceAtMost(64L))
        for (index in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}

/**
 * Does nothing on a null window. IMMERSIVE_STICKY lets bars that are swiped into view hide again
 * on their own. The LAYOUT_ flags lay content out as if the bars were already hidden, so the view
 * does not resize when they appear.
 */
fun Window?.setImmersiveMode() {
    this?.apply {
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

/**
 * Adds the elements of other onto context one at a time. CoroutineContext.plus replaces any
 * element with the same key, so elements from other win. An empty other returns context itself
 * without folding.
 */
fun plusContext(context: CoroutineContext, other: CoroutineContext): CoroutineContext {
    return if (other === EmptyCoroutineContext) {
        context
    } else {
        other.fold(context) { acc, element -> acc + element }
    }
}

/**
 * Enabled views get a solid white tint, and disabled views get white at alpha 0x66, about 40%
 * opacity. Image views are tinted in the image, text views in both background and text colour, and
 * other views in the background only.
 */
fun setEnabledWithTint(enabled: Boolean, view: View) {
    view.isEnabled = enabled
    val enabledTint = ColorStateList.valueOf(Color.WHITE)
    val disabledTint = ColorStateList.valueOf(Color.parseColor("#66FFFFFF"))
    if (view is ImageView) {
        view.imageTintList = if (!enabled) disabledTint else enabledTint
    } else if (view is TextView) {
        view.backgroundTintList = if (enabled) enabledTint else disabledTint
        view.setTextColor(if (!enabled) disabledTint else enabledTint)
    } else {
        view.backgroundTintList = if (!enabled) disabledTint else enabledTint
    }
}

fun toBufferedSource(source: Source): BufferedSource
        = Okio.buffer(source)

/**
 * Only assigns the fragment's host field. The injectHostActivity overloads target fields with
 * different names (hostActivity, activity, mainActivity), so each overload writes its own field.
 */
fun injectHostActivity(fragment: ContactCustomerServiceFragment, activity: ContactCustomerServiceActivity) {
    fragment.hostActivity = activity
}

fun toBufferedSink(sink: Sink): BufferedSink
        = Okio.buffer(sink)

fun injectHostActivity(fragment: PayFragment, activity: PayActivity) {
    fragment.hostActivity = activity
}

/**
 * Passes the exception to the context's CoroutineExceptionHandler if there is one. If there is
 * none, or the handler itself throws, it falls back to the library's global handling. In the
 * second case both exceptions are joined through combineExceptions.
 */
fun CoroutineContext.handleUncaught(exception: Throwable) {
    try {
        val handler = get(CoroutineExceptionHandler)
        if (handler != null) {
            handler.handleException(this, exception)
            return
        }
    } catch (e: Throwable) {
        handleCoroutineExceptionImpl(this, combineExceptions(exception, e))
        return
    }
    handleCoroutineExceptionImpl(this, exception)
}

/**
 * The injectPresenter overloads likewise write to fields with different names: presenter,
 * listPresenter, payPresenter, detailPresenter, feedbackPresenter.
 */
fun injectPresenter(fragment: MyFragment, presenter: MyPresenter) {
    fragment.presenter = presenter
}

fun injectHostActivity(fragment: DeviceAdminFragment, activity: DeviceAdminActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: DeviceListFragment, activity: DeviceListActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: ChargePayFragment, activity: ChargePayActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: ForgetFragment, activity: ForgetActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: FenvaLinFragment, activity: FenvaLinActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: BulletinFragment, activity: BulletinActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: PayResultFragment, activity: AllPayResultActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: RegisterFragment, activity: RegisterActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: TryPlayFragment, activity: TryPlayActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: AppUploadFragment, activity: AppUploadActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: DeviceDetailFragment, activity: DeviceDetailActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: ExchangeCodeFragment, activity: ExchangeCodeActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: MemberCenterFragment, activity: MemberCenterActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: OnlineServiceFragment, activity: OnlineServiceActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: PasswordLoginFragment, activity: PasswordLoginActivity) {
    fragment.activity = activity
}

fun injectPresenter(fragment: LoginMessageFragment, presenter: LoginMessagePresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: DiscoverFragment, presenter: DiscoverPresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: PayFragment, presenter: PayPresenter) {
    fragment.presenter = presenter
}

fun injectHostActivity(fragment: MyFragment, activity: MainActivity) {
    fragment.mainActivity = activity
}

/**
 * Performs CoroutineScope.launch step by step. It builds the child context, chooses a lazy or
 * eager standalone coroutine, links it to the parent job, and then starts block. With a lazy start
 * the coroutine is created but block waits until the job is started or joined.
 */
fun launchCoroutine(
    coroutineScope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Merges the scope's context with context. The library adds Dispatchers.Default when no
    // dispatcher is present and, in debug mode, a coroutine id.
    val newContext = coroutineScope.newCoroutineContext(context)
    // true marks the eager coroutine as active from creation. The lazy variant starts inactive and
    // holds block until it is started.
    val coroutine: StandaloneCoroutine = if (start.isLazy) LazyStandaloneCoroutine(newContext, block) else StandaloneCoroutine(newContext, true)
    val parent = newContext[Job]
    // The parent link is set only once here. A handle that is already set fails the check with
    // IllegalStateException.
    check(coroutine.parentHandle == null)
    if (parent == null) {
        // With no parent job the coroutine is a root, and NonDisposableHandle records that it is
        // linked to nothing.
        coroutine.parentHandle = NonDisposableHandle
    } else {
        val parentJob = parent as JobSupport
        // Starting a lazy parent makes it active, so the new child is not left waiting behind a
        // parent that never starts.
        parentJob.start()
        // onCancelling = true registers the child link so that parent cancellation reaches the
        // child as soon as the parent starts cancelling, not only when it completes.
        val handle = invokeOnCompletionDefaults(
            parentJob,
            onCancelling = true,
            handler = ChildHandleNode(coroutine)
        ) as ChildHandle
        coroutine.parentHandle = handle
        // parent already completed: release the handle
        if (coroutine.state !is Incomplete) {
            handle.dispose()
            coroutine.parentHandle = NonDisposableHandle
        }
    }
    // CoroutineStart's invoke runs block now, dispatches it, or defers it according to start,
    // using coroutine as both receiver and completion.
    start(block, coroutine, coroutine)
    return coroutine
}

/**
 * Looks for a drawable named user_default_avatar first, then a mipmap with the same name. Returns
 * 0 if neither exists.
 */
fun getDefaultAvatarResId(context: Context): Int {
    val drawableId = getResourceId(context, "user_default_avatar", "drawable")
    return if (drawableId == 0) getResourceId(context, "user_default_avatar", "mipmap") else drawableId
}

fun injectPresenter(fragment: DeviceAdminFragment, presenter: DeviceAdminPresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: DeviceListFragment, presenter: DeviceListPresenter) {
    fragment.listPresenter = presenter
}

fun injectPresenter(fragment: ChargePayFragment, presenter: ChargePayPresenter) {
    fragment.payPresenter = presenter
}

fun injectPresenter(fragment: ForgetFragment, presenter: ForgetPresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: FenvaLinFragment, presenter: FenvaLinPresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: BulletinFragment, presenter: BulletinPresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: PayResultFragment, presenter: PayResultPresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: RegisterFragment, presenter: RegisterPresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: TryPlayFragment, presenter: TryPlayPresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: AppUploadFragment, presenter: AppUploadPresenter) {
    fragment.presenter = presenter
}

fun injectHostActivity(fragment: DiscoverFragment, activity: MainActivity) {
    fragment.hostActivity = activity
}

fun injectHostActivity(fragment: LoginMessageFragment, activity: LoginMessageActivity) {
    fragment.activity = activity
}

fun injectPresenter(fragment: DeviceDetailFragment, presenter: DeviceDetailPresenter) {
    fragment.detailPresenter = presenter
}

fun injectPresenter(fragment: ExchangeCodeFragment, presenter: ExchangeCodePresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: MemberCenterFragment, presenter: MemberCenterPresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: OnlineServiceFragment, presenter: OnlineServicePresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: PasswordLoginFragment, presenter: PasswordLoginPresenter) {
    fragment.presenter = presenter
}

fun injectHostActivity(fragment: AccountFragment, activity: AccountActivity) {
    fragment.activity = activity
}

fun injectPresenter(fragment: LoginFragment, presenter: LoginPresenter2) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: AboutFragment, presenter: AboutPresenterImpl) {
    fragment.presenter = presenter
}

fun injectHostActivity(fragment: ComplaintsSuggestionsFragment, activity: ComplaintsSuggestionsActivity) {
    fragment.hostActivity = activity
}

fun injectPresenter(fragment: PhoneFragment, presenter: PhonePresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: SplashFragment, presenter: SplashPresenter) {
    fragment.presenter = presenter
}

/**
 * Binary search for the index of the segment that holds byte [pos].
 */
@Suppress("EXPOSED_RECEIVER_TYPE")
fun SegmentedByteString.segmentIndex(pos: Int): Int {
    // The first segments.size entries of directory hold the cumulative byte count at the end of
    // each segment. For segment sizes 3 and 5, those entries are [3, 8].
    val segmentDirectory: IntArray = directory
    // Searches for pos + 1, so an exact hit at mid means pos is the last byte of segment mid.
    // Example: pos 2 hits 3 at index 0, and byte 2 is the last byte of segment 0.
    val searchValue = pos + 1
    var left = 0
    var right = segments.size - 1
    while (true) {
        val mid: Int
        if (left <= right) {
            mid = (left + right) ushr 1
            val midValue = segmentDirectory[mid]
            if (midValue < searchValue) {
                left = mid + 1
                continue
            }
            if (midValue > searchValue) {
                right = mid - 1
                continue
            }
        } else {
            // With no exact hit, -left - 1 encodes the insertion point, and inv() turns it back
            // into left, the first segment whose end exceeds pos. Example: pos 3 searches for 4
            // and ends with left 1, the segment covering bytes 3 to 7.
            mid = -left - 1
        }
        return if (mid < 0) mid.inv() else mid
    }
}

/**
 * Does nothing on a null receiver. With no primary exception, a failure from close propagates.
 * When a primary exception is already in flight, a close failure is attached to it as suppressed
 * rather than replacing it.
 */
fun Closeable?.closeWithException(exception: Throwable?) = when {
    this == null -> { }
    exception == null -> this.close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            exception.addSuppressed(closeException)
        }
}

fun injectHostActivity(fragment: LoginFragment, activity: LoginActivity) {
    fragment.activity = activity
}

/**
 * Returns two lower-case hex digits, high nibble first. Byte -1 gives "ff": the shift works on the
 * sign-extended Int, and the mask brings each nibble back into 0 to 15.
 */
fun Byte.toHexDigits(): String {
    val result = CharArray(2)
    val hexDigits = ByteString.HEX_DIGITS
    result[0] = hexDigits[(toInt() shr 4) and 0xf]
    result[1] = hexDigits[toInt() and 0xf]
    return String(result)
}

/**
 * Suspends once through yield, giving other work on the dispatcher a turn. If the job has been
 * cancelled, yield throws CancellationException and exception is never thrown.
 */
suspend fun yieldAndThrow(exception: Exception) {
    yield()
    throw exception
}

fun injectHostActivity(fragment: AboutFragment, activity: AboutActivity) {
    fragment.hostActivity = activity
}

fun injectHostActivity(fragment: PhoneFragment, activity: MainActivity) {
    fragment.activity = activity
}

fun injectHostActivity(fragment: SplashFragment, activity: SplashActivity) {
    fragment.activity = activity
}

fun injectPresenter(fragment: AccountFragment, presenter: AccountPresenter) {
    fragment.presenter = presenter
}

fun injectPresenter(fragment: ComplaintsSuggestionsFragment, presenter: ComplaintsPresenter) {
    fragment.feedbackPresenter = presenter
}

/**
 * Returns the original unchanged when the handler rethrew the very same object. Otherwise the
 * handler's exception becomes the cause of a new RuntimeException and the original is attached as
 * suppressed, so both traces are kept.
 */
fun combineExceptions(
    originalException: Throwable,
    thrownException: Throwable
): Throwable {
    if (originalException === thrownException) return originalException
    val exception = RuntimeException("Exception while trying to handle coroutine exception", thrownException)
    exception.addSuppressed(originalException)
    return exception
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> javaObjectType(kClass: KClass<T>): Class<T> {
    // The cast requires kClass to be the standard JVM ClassReference. Any other KClass
    // implementation makes it throw ClassCastException.
    val jClass = (kClass as kotlin.jvm.internal.ClassReference).jClass
    if (!jClass.isPrimitive) {
        return jClass as Class<T>
    }
    // Maps primitive classes, named by their keyword (int.class has the name "int"), to their
    // boxed wrapper classes.
    return when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    } as Class<T>
}

/**
 * Preference helpers also go into fields with different names: preferences, preferenceHelper,
 * prefs, configManager.
 */
fun injectPreferenceHelper(fragment: LoginFragment, preferenceHelper: PreferenceHelper) {
    fragment.preferences = preferenceHelper
}

fun injectPreferenceHelper(fragment: AboutFragment, preferenceHelper: PreferenceHelper) {
    fragment.preferenceHelper = preferenceHelper
}

fun injectPreferenceHelper(fragment: SplashFragment, preferenceHelper: PreferenceHelper) {
    fragment.preferences = preferenceHelper
}

fun injectPreferenceHelper(fragment: AccountFragment, preferenceHelper: PreferenceHelper) {
    fragment.preferences = preferenceHelper
}

fun injectPreferenceHelper(fragment: PhoneFragment, preferenceHelper: PreferenceHelper) {
    fragment.prefs = preferenceHelper
}

fun injectPreferenceHelper(fragment: ComplaintsSuggestionsFragment, preferenceHelper: PreferenceHelper) {
    fragment.configManager = preferenceHelper
}

/**
 * Deletes children before their folder because File.delete removes only empty folders. A missing
 * path is ignored, and failed deletes are not reported.
 */
fun deleteFileTree(file: File) {
    if (!file.exists()) {
        return
    }
    if (file.isDirectory) {
        val children: Array<File>? = file.listFiles()
        if (children != null) {
            for (child in children) {
                deleteFileTree(child)
            }
        }
    }
    file.delete()
}

fun InputStream.toSource(): Source = Okio.source(this)

/**
 * Compares bytesLimit bytes of segmentA from segmentPos with bytesA from bytesPos. Both ranges
 * must be within bounds, or indexing throws. A limit of zero returns true.
 */
fun rangeEquals(
    segmentA: ByteArray,
    segmentPos: Int,
    bytesA: ByteArray,
    bytesPos: Int,
    bytesLimit: Int
): Boolean {
    for (i in 0 until bytesLimit) {
        if (segmentA[i + segmentPos] != bytesA[i + bytesPos]) {
            return false
        }
    }
    return true
}

/**
 * Decodes an IPv6 address from [s] between [start] and [iEnd], or returns null if it is malformed.
 */
fun parseIpv6(
    s: String,
    start: Int,
    iEnd: Int
): InetAddress? {
    var i: Int = start
    val address = ByteArray(16)
    var b = 0
    // compress is the byte offset where "::" stands. It stays -1 until one is seen.
    var compress = -1
    // Start of the last hex group read. It is kept so an IPv4 tail can be read again from its
    // first digit.
    var groupOffset = -1

    while (i < iEnd) {
        // All 16 bytes are filled but input remains, which means there are too many groups.
        if (b == address.size) return null

        // A second "::" is rejected. b += 2 reserves one zero group because "::" stands for at
        // least one. The rest of the gap is zero-filled after the loop.
        if (i + 2 <= iEnd && s.startsWith("::", i)) {
            if (compress != -1) return null
            i += 2
            b += 2
            compress = b
            // A trailing "::", as in "1::", leaves nothing more to read.
            if (i == iEnd) break
        } else if (b != 0) {
            // After the first group, each group must follow a ':'. A '.' means the group just read
            // was really the first octet of an IPv4 tail.
            if (s.startsWith(":", i)) {
                i++
            } else if (s.startsWith(".", i)) {
                // The tail is decoded from groupOffset into the slot of the group just read as
                // hex. Starting at b - 2 and writing four bytes ends 2 bytes past the old b.
                if (!decodeIpv4Suffix(s, groupOffset, iEnd, address, b - 2)) return null
                b += 2
                break
            } else {
                return null
            }
        }

        var value = 0
        groupOffset = i
        while (i < iEnd) {
            // decodeHexDigit returns -1 for a non-hex character, which ends the group.
            val hexDigit = okhttp3.internal.Util.decodeHexDigit(s[i])
            if (hexDigit == -1) break
            value = (value shl 4) + hexDigit
            i++
        }
        val groupLength = i - groupOffset
        // Empty groups and groups longer than four hex digits, such as 12345, are rejected. This
        // also keeps value within 16 bits.
        if (groupLength == 0 || groupLength > 4) return null

        address[b++] = ((value ushr 8) and 0xff).toByte()
        address[b++] = (value and 0xff).toByte()
    }

    // Fewer than 16 bytes is valid only with "::". The bytes after compress are moved to the end
    // and the gap is zero-filled. For 1::2, b is 6 and compress is 4, so bytes 4-5 move to 14-15
    // and bytes 4-13 become zero.
    if (b != address.size) {
        if (compress == -1) return null
        val shiftCount = b - compress
        System.arraycopy(address, compress, address, address.size - shiftCount, shiftCount)
        Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
    }

    // getByAddress with a raw byte array performs no name lookup.
    return InetAddress.getByAddress(address)
}

/**
 * Decodes the dotted IPv4 tail of an IPv6 address into [address] starting at [addressOffset].
 */
private fun decodeIpv4Suffix(
    input: String,
    pos: Int,
    limit: Int,
    address: ByteArray,
    addressOffset: Int
): Boolean {
    var b = addressOffset
    var i = pos
    while (i < limit) {
        // A fifth octet would run past the end of the array.
        if (b == address.size) return false

        // Every octet after the first must be preceded by '.'.
        if (b != addressOffset) {
            if (input[i] != '.') return false
            i++
        }

        var value = 0
        val groupOffset = i
        while (i < limit) {
            val ch = input[i]
            if (ch < '0' || ch > '9') break
            // leading zeros are not allowed
            if (value == 0 && groupOffset != i) return false
            value = value * 10 + (ch - '0')
            // The range is checked after each digit, so "256" fails at its last digit and long
            // digit runs cannot overflow.
            if (value > 255) return false
            i++
        }
        val groupLength = i - groupOffset
        if (groupLength == 0) return false

        address[b++] = value.toByte()
    }
    // Exactly four octets are required, so "1.2.3" returns false.
    return b == addressOffset + 4
}

/**
 * Wraps this exception in Result.Failure, the boxed form Result uses internally. throwOnFailure
 * recognizes that form.
 */
fun Throwable.failureValue(): Any = Result.Failure(this)

fun Socket.toSink(): Sink {
    return Okio.sink(this)
}

/**
 * Rethrows the wrapped exception when result is the internal failure box. Any other value,
 * including null, passes without effect.
 */
fun throwOnFailure(result: Any?) {
    if (result is Result.Failure) throw result.exception
}

@Suppress("UNCHECKED_CAST")
fun <E : Throwable> recoverStackTrace(
    exception: E,
    continuation: Continuation<*>
): E {
    // Outside debug mode, with recovery disabled, for cancellation, or when the continuation
    // carries no frame information, the exception is returned as is. Otherwise a copy is built
    // whose trace continues past the suspension point into the coroutine's logical callers. Those
    // callers are read from the CoroutineStackFrame chain.
    if (!DEBUG ||
        !RECOVER_STACK_TRACES ||
        exception is CancellationException ||
        continuation !is CoroutineStackFrame
    ) {
        return exception
    }
    var frame: CoroutineStackFrame = continuation

    val cause = exception.cause
    // A cause of the same class, together with a marker frame in the current trace, means the
    // exception was recovered before. Recovery then restarts from that cause, and the earlier
    // trace is kept as causeTrace to merge in.
    val recovered: Pair<Throwable, Array<StackTraceElement>> =
        if (cause != null && cause.javaClass == exception.javaClass) {
            val currentTrace = exception.stackTrace
            if (currentTrace.any { isInternalFrame(it) }) {
                Pair(cause, currentTrace)
            } else {
                Pair(exception, arrayOf())
            }
        } else {
            Pair(exception, arrayOf())
        }
    val (causeException, causeTrace) = recovered

    // tryCopyException builds a new instance of the same type from causeException. If it cannot,
    // the original exception is returned unchanged.
    val newException: Throwable = tryCopyException(causeException) ?: return exception

    val stack = ArrayDeque<StackTraceElement>()
    // Frames are collected innermost first, from the continuation up through each callerFrame, and
    // each is sanitized.
    frame.getStackTraceElement()?.let { stack.add(sanitize(it)) }
    while (true) {
        frame = frame.callerFrame ?: break
        frame.getStackTraceElement()?.let { stack.add(sanitize(it)) }
    }
    if (stack.isEmpty()) return exception

    if (causeException !== exception) {
        // The earlier trace's frames after its marker are pushed to the front, outermost first.
        // When one equals the stack's current last frame, that last frame is removed first, which
        // drops repeated caller frames.
        val skip = causeTrace.indexOfFirst { isInternalFrame(it) }
        for (index in causeTrace.size - 1 downTo skip + 1) {
            val element = causeTrace[index]
            val last = stack.last
            if (element.lineNumber == last.lineNumber && element.methodName == last.methodName
                && element.fileName == last.fileName && element.className == last.className
            ) {
                stack.removeLast()
            }
            stack.addFirst(causeTrace[index])
        }
    }
    // The marker's class name starts with three backspace characters. isInternalFrame checks
    // exactly that prefix to find the boundary in later recoveries.
    stack.addFirst(StackTraceElement("\b\b\b(Coroutine boundary", "\b", "\b", -1))

    val exceptionTrace = causeException.stackTrace
    // Frames before the first BaseContinuationImpl frame come from the coroutine body itself and
    // are kept. Everything from that frame on is resume machinery and is replaced by the recovered
    // stack. If that frame is at index 3, the result is trace[0..2] followed by the stack.
    val size = exceptionTrace.indexOfFirst { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" == it.className }
    if (size == -1) {
        // With no BaseContinuationImpl frame, the trace is the recovered stack alone.
        newException.stackTrace = stack.toTypedArray()
    } else {
        val result = arrayOfNulls<StackTraceElement>(stack.size + size)
        for (index in 0 until size) {
            result[index] = exceptionTrace[index]
        }
        for ((index, element) in stack.withIndex()) {
            result[index + size] = element
        }
        newException.stackTrace = result as Array<StackTraceElement>
    }
    return newException as E
}

/**
 * Matches an AssertionError that has a cause and whose message contains "getsockname failed". A
 * null message counts as no match.
 */
fun isGetsocknameError(error: AssertionError): Boolean {
    if (error.cause != null) {
        return error.message?.contains("getsockname failed") ?: false
    }
    return false
}

fun isInternalFrame(frame: StackTraceElement): Boolean {
    return frame.className.startsWith("\b\b\b")
}

/**
 * invokeImmediately = true runs handler at once on the calling thread when job is already in the
 * matching state, instead of registering it. job must be a JobSupport for the cast to succeed.
 */
fun invokeOnCompletionDefaults(
    job: Job,
    onCancelling: Boolean = false,
    invokeImmediately: Boolean = true,
    handler: (Throwable?) -> Unit
): DisposableHandle {
    return (job as JobSupport).invokeOnCompletion(onCancelling, invokeImmediately, handler)
}

/**
 * Strips type arguments, so List<String> as a ParameterizedType yields List's class. Wildcards,
 * type variables and generic-array types throw IllegalArgumentException.
 */
fun Type.toRawClass(): Class<*> = when (this) {
    is Class<*> -> this
    is ParameterizedType -> rawType.toRawClass()
    else -> throw IllegalArgumentException("TODO")
}

/**
 * Returns null for null, empty or whitespace-only input and on any exception. Otherwise it returns
 * the SHA-1 of the UTF-8 bytes as 40 lower-case hex characters.
 */
fun sha1String(str: String?): String? {
    try {
        if (isBlank(str)) {
            return null
        } else {
            val digest: MessageDigest = MessageDigest.getInstance("SHA-1")
            digest.update(str!!.toByteArray(Charsets.UTF_8))
            val messageDigest: ByteArray = digest.digest()
            val hexString = StringBuilder()
            for (index in messageDigest.indices) {
                // %02x keeps leading zeros, so byte 0x0a gives "0a". A negative byte is formatted
                // as unsigned, so -1 gives "ff".
                hexString.append(String.format("%02x", messageDigest[index]))
            }
            return hexString.toString()
        }
    } catch (e: Exception) {
        return null
    }
}

/**
 * Joins the lines of directory/fileName, read as UTF-8, with no line separators, so "a\nb" comes
 * back as "ab". Null is returned only when the file does not exist.
 */
fun readFileText(directory: String?, fileName: String?): String? {
    val builder = StringBuilder()
    var reader: BufferedReader? = null
    try {
        val file = File(directory, fileName)
        if (!file.exists()) {
            return null
        }
        reader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
        var line = reader.readLine()
        while (line != null) {
            builder.append(line)
            line = reader.readLine()
        }
    } catch (e: IOException) {
        // whatever was read so far is returned
    } finally {
        try {
            // Closing the reader also closes the underlying file stream. Errors from close are
            // ignored.
            reader?.close()
        } catch (th: Throwable) {
        }
    }
    return builder.toString()
}

/**
 * Returns defaultValue for a null map, a missing key, or a key mapped to null.
 */
fun getMapValue(map: Map<String?, String?>?, key: String?, defaultValue: String?): String? {
    if (map == null) {
        return defaultValue
    }
    return map[key] ?: defaultValue
}

/**
 * Trims every character up to ' ' from both ends of each line, which covers spaces, tabs and other
 * control characters. Blank lines stay in the list as empty strings. A missing file throws from
 * FileReader.
 */
@Throws(IOException::class)
fun readTrimmedLines(file: File): List<String> {
    val fileReader = FileReader(file)
    val reader = BufferedReader(fileReader)
    val lines: MutableList<String> = ArrayList()
    try {
        while (true) {
            val line = reader.readLine() ?: break
            lines.add(line.trim { it <= ' ' })
        }
    } finally {
        fileReader.close()
        reader.close()
    }
    return lines
}

/**
 * Does nothing when prefsName or key is blank or context is null. Otherwise it stores the result
 * of j.a.c.a.a.a.a.b.a for value under key in the named preferences, through savePrefs. A lock on
 * a class object is held for the whole write, so concurrent calls in this process run one at a
 * time. Any error is swallowed.
 */
fun saveHashedPref(context: Context?, prefsName: String?, key: String?, value: String?) {
    synchronized(j.a.c.a.a.c.b::class.java) {
        if (isBlank(prefsName) || isBlank(key) || context == null) {
            return
        }
        try {
            val encrypted = j.a.c.a.a.a.a.b.a(j.a.c.a.a.a.a.b.a(), value)
            val map: HashMap<String?, String?> = HashMap()
            map[key] = encrypted
            savePrefs(context, prefsName, map)
        } catch (e: Throwable) {
        }
    }
}

/**
 * Writes every entry as a string through one editor and commits synchronously, so the call blocks
 * until the file is written. A null value removes its key, because putString with null acts as
 * remove.
 */
fun savePrefs(ctx: Context, name: String?, values: Map<String?, String?>) {
    val editor: SharedPreferences.Editor? = ctx.getSharedPreferences(name, 0).edit()
    if (editor != null) {
        for (key in values.keys) {
            editor.putString(key, values[key])
        }
        editor.commit()
    }
}

/**
 * Skips null, empty and whitespace-only values as judged by isNotEmpty, so absent fields are left
 * out of the JSON instead of being stored as blank strings.
 */
@Throws(JSONException::class)
fun JSONObject.putIfNotEmpty(key: String?, value: String?) {
    if (isNotEmpty(value)) {
        put(key, value)
    }
}

/**
 * Also returns true for the read-only "mounted_ro" state, so a true result does not guarantee that
 * writes will work.
 */
fun isExternalStorageReady(): Boolean {
    val externalStorageState = Environment.getExternalStorageState()
    return (externalStorageState != null && externalStorageState.length > 0
            && (externalStorageState == "mounted" || externalStorageState == "mounted_ro")
            && Environment.getExternalStorageDirectory() != null)
}

/**
 * Tests bit 1 (value 2): 3 and 6 give true, and 5 gives false.
 */
fun isFlag2Set(flags: Int): Boolean {
    return flags and 2 == 2
}

/**
 * Returns true for primitive classes and for exactly String and the listed boxed wrappers,
 * compared by identity. Any other class, including Number, returns false.
 */
fun isSimpleType(type: Class<*>): Boolean {
    return (
            type.isPrimitive ||
                    listOf(
                        String::class.java,
                        Integer::class.java,
                        java.lang.Long::class.java,
                        java.lang.Double::class.java,
                        java.lang.Float::class.java,
                        java.lang.Boolean::class.java,
                        java.lang.Short::class.java,
                        java.lang.Character::class.java,
                        java.lang.Byte::class.java,
                        java.lang.Void::class.java
                    ).contains(type)
            )
}

/**
 * Null, empty and all-whitespace strings are blank. Character.isWhitespace does not count the
 * non-breaking space U+00A0, so a string of those is not blank.
 */
fun isBlank(text: String?): Boolean {
    if (text != null && text.length != 0) {
        for (index in text.indices) {
            if (!Character.isWhitespace(text[index])) {
                return false
            }
        }
    }
    return true
}

/**
 * Two nulls are equal, and null never equals a non-null string.
 */
fun equalsNullable(a: String?, b: String?): Boolean = when (a) {
    null -> b == null
    else -> a == b
}

fun isStatusOne(status: Int): Boolean {
    return status == 1
}

fun isNotBlank(text: String?) = !isBlank(text)

fun isNotEmpty(text: String?): Boolean {
    return text != null && text.trim { it <= ' ' }.length != 0
}

/**
 * Checks length only: at least 40 characters after trimming. A 40-character hex SHA-1 from sha1Hex
 * meets this exactly.
 */
fun isValidKey(key: String?): Boolean {
    return key != null && key.trim { it <= ' ' }.length >= 40
}

/**
 * Creates missing ancestors recursively, then this folder with mkdir. The same File is returned
 * whether or not creation succeeded. An existing path is returned even when it is a regular file.
 */
fun ensureDirectory(dirPath: String): File {
    val file = File(dirPath)
    if (file.exists()) {
        return file
    } else {
        val parentDir = file.parentFile
        if (!parentDir.exists()) {
            ensureDirectory(parentDir.absolutePath)
        }
        file.mkdir()
        return file
    }
}

/**
 * Same computation as sha1String, with the same null cases and output format.
 */
fun sha1Hex(str: String?): String? {
    try {
        if (isBlank(str)) {
            return null
        } else {
            val digest: MessageDigest = MessageDigest.getInstance("SHA-1")
            digest.update(str!!.toByteArray(Charsets.UTF_8))
            val messageDigest: ByteArray = digest.digest()
            val hexString = StringBuilder()
            for (index in messageDigest.indices) {
                hexString.append(String.format("%02x", messageDigest[index]))
            }
            return hexString.toString()
        }
    } catch (e: Exception) {
        return null
    }
}

/**
 * Gzips [content] behind a 4-byte little-endian length header and encodes it as URL-safe Base64.
 */
fun gzipBase64(content: String?): String {
    return try {
        // A null content throws at !! and ends in the catch, so null yields an empty string.
        val text = content!!
        val header =
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(text.length)
                .array()
        val stream = ByteArrayOutputStream(text.length)
        val gzip = GZIPOutputStream(stream)
        gzip.write(text.toByteArray(Charsets.UTF_8))
        // Closing the gzip stream writes its trailer. The buffer may be read only after this, or
        // the compressed data is incomplete.
        gzip.close()
        stream.close()
        val data = ByteArray(stream.toByteArray().size + 4)
        System.arraycopy(header, 0, data, 0, 4)
        System.arraycopy(stream.toByteArray(), 0, data, 4, stream.toByteArray().size)
        // URL_SAFE uses '-' and '_' in place of '+' and '/'. It keeps '=' padding, and because
        // NO_WRAP is not set, a line break is inserted every 76 characters and at the end.
        Base64.encodeToString(data, Base64.URL_SAFE)
    } catch (e: Exception) {
        ""
    }
}
