/*
 * Routes many unrelated callbacks through one object: each method casts the stored target to the
 * type it expects, and methods that serve several uses branch on the integer kind fixed at
 * construction. The three element handlers, startMasterElement, integerElement and binaryElement,
 * are called once per element and fill in track, cue, seek and block state on an extractor held in
 * target. That state lives on the extractor between calls, so the order of calls matters: for
 * example, a track entry must be started before its fields are written. The companion builds names
 * for network cache files, which cacheDirectory and writeTempCacheFile then use to store a
 * downloaded stream. Other methods forward insets, swipe, key, scroll, update, data-binding and
 * payment callbacks to the target.
 */
package app.dispatch3

import B3.l_2
import C3.k_2
import H5.i
import H5.j_2
import Il.d_2
import U2.c_2
import Xk.C_2
import Xk.t_2
import adapters.BindingAdapters
import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import app.checkout.binding.CheckoutSummaryBindingImpl
import app.checkout.binding.PaymentBaseBinding
import app.checkout.binding.RegistrationFormBinding
import com.masterpass.interfaces.DeleteCardListener
import com.masterpass.interfaces.LinkCardToClientListener
import com.masterpass.response.InternalError
import com.masterpass.response.ServiceError
import com.masterpass.response.ServiceResult
import com.masterpass.results.DeleteCardResult
import coil.memory.MemoryCache
import com.airbnb.lottie.network.FileExtension
import com.google.android.exoplayer2.ParserException
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.velvevex.account.ui.AccountFragment
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.SavedCardsApiService
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.MasterPassApiService
import com.telvonia.v2.productreview.data.source.remote.ProductReviewApiService
import m.d1_2
import m1.H_2
import m1.I_2
import m1.v0_2
import app.masterpass.PaymentCallback
import n6.o_2
import s0.G_2
import app.ui.binding.AddressListBindingBase
import app.ui.binding.PasswordScreenBinding
import app.ui.binding.TabPagerContentBinding
import updates.UpdateListener
import z4.h_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Objects
import java.util.WeakHashMap

/** Dispatches to one of several behaviours, selected by [kind]. */
class DispatchHolder(
	var target: Any?,
	val kind: Int,
) : m1.v_2, E2.f_2, n1.v_2, I.e_2, Il.e_2, UpdateListener, DeleteCardListener, LinkCardToClientListener, Fc.c_2 {
	companion object {
		@JvmStatic
		fun fromSecretBytes(bs: ByteArray, access: o_2?): DispatchHolder {
			// A null access throws before any bytes are read; otherwise A6.a_2.a builds the value
			// from bs, and it is wrapped with kind 1.
			access ?: throw NullPointerException("SecretKeyAccess required")
			val secret = A6.a_2.a(bs)
			return DispatchHolder(
				secret,
				1
			)
		}

		@JvmStatic
		fun cacheFileName(
			fileName: String, extension: FileExtension, isTemp: Boolean,
		): String {
			// The extension counts toward the length limit, so the temp suffix is prepended before
			// the remaining budget is worked out. If extension.a were ".json", ext would become
			// ".temp.json" (10 chars), leaving 232 chars for the name.
			var ext = extension.a
			if (isTemp) {
				ext = TEMP_EXT + ext
			}
			var uniqueId: String = fileName.replace(Regex("\\W+"), "")
			val maxLength = MAX_FILE_LENGTH - ext.length
			// Names within the budget stay readable; only longer names are replaced by a digest.
			if (uniqueId.length > maxLength) {
				val messageDigest: MessageDigest
				try {
					messageDigest = MessageDigest.getInstance("MD5")
				} catch (e: NoSuchAlgorithmException) {
					// Without MD5 the name is cut to the budget instead, so the length limit still
					// holds.
					uniqueId = uniqueId.substring(0, maxLength)
					return "$CACHE_PREFIX$uniqueId$ext"
				}

				// Names that are too long are replaced by their hash.
				val hash: ByteArray = messageDigest.digest(uniqueId.toByteArray())
				val builder = StringBuilder()
				// Each digest byte becomes two lowercase hex digits, so a 16-byte MD5 gives a
				// 32-char id, well under the budget.
				for (b in hash) {
					builder.append(String.format("%02x", b))
				}
				uniqueId = builder.toString()
			}

			return "$CACHE_PREFIX$uniqueId$ext"
		}

		/**
		 * Element ids matched in the three element handlers; some other ids in those methods
		 * appear only as literal numbers.
		 */
		private const val ID_BLOCK = 0xA1
		private const val ID_SIMPLE_BLOCK = 0xA3
		private const val ID_BLOCK_GROUP = 0xA0
		private const val ID_BLOCK_DURATION = 0x9B
		private const val ID_REFERENCE_BLOCK = 0xFB
		private const val ID_TRACK_ENTRY = 0xAE
		private const val ID_TRACK_NUMBER = 0xD7
		private const val ID_TRACK_TYPE = 0x83
		private const val ID_CHANNELS = 0x9F
		private const val ID_PIXEL_WIDTH = 0xB0
		private const val ID_CUE_POINT = 0xBB
		private const val ID_CUE_TIME = 0xB3
		private const val ID_CUE_CLUSTER_POSITION = 0xF1
		private const val ID_CUES = 0x1C53BB6B
		private const val ID_SEGMENT = 0x18538067
		private const val ID_SEEK = 0x4DBB
		private const val ID_SEEK_ID = 0x53AB
		private const val ID_SEEK_POSITION = 0x53AC
		private const val ID_SEEK_PRE_ROLL = 0x56BB
		private const val ID_CONTENT_ENCODING_ORDER = 0x5031
		private const val ID_CONTENT_ENCODING_SCOPE = 0x5032
		private const val ID_CONTENT_ENCRYPTION = 0x5035
		private const val ID_ENCRYPTION_ALGORITHM = 0x47E1
		private const val ID_AES_SETTINGS_CIPHER_MODE = 0x47E8
		private const val ID_EBML_READ_VERSION = 0x42F7
		private const val ID_DOC_TYPE_READ_VERSION = 0x4285
		private const val ID_STEREO_MODE = 0x53B8
		private const val ID_DISPLAY_UNIT = 0x54B2
		private const val ID_AUDIO_BIT_DEPTH = 0x6264
		private const val ID_PROJECTION_PRIVATE = 0x7672
		private const val ID_RANGE = 0x55B9
		private const val ID_TRANSFER_CHARACTERISTICS = 0x55BA
		private const val ID_COLOUR_PRIMARIES = 0x55BB
		private const val ID_MAX_CLL = 0x55BC
		private const val ID_MAX_FALL = 0x55BD

		/** Prefix of cache file names.  */
		private const val CACHE_PREFIX = "lottie_cache_"
		/**
		 * Prepended to the extension for names built with isTemp set, as writeTempCacheFile does.
		 */
		private const val TEMP_EXT = ".temp"
		/** Longest name plus extension that is kept before hashing.  */
		private const val MAX_FILE_LENGTH = 242

		/** The name of the directory where animations are cached.  */
		private const val NETWORK_CACHE_DIR = "lottie_network_cache"
	}

	override fun Z(view: View, insets: v0_2): v0_2 {
		when (kind) {
			5 -> {
				val appBar: AppBarLayout = target as AppBarLayout
				// The insets are kept only when H_2.b(appBar) holds; otherwise null is stored.
				val newInsets: v0_2? = if (H_2.b(appBar)) insets else null
				// The draw flag and layout are updated only when the stored insets actually
				// change, which avoids extra layout passes.
				if (!l1.b_2.a(appBar.g, newInsets)) {
					appBar.g = newInsets
					// Drawing is enabled only when appBar.r is set and the top inset is positive.
					appBar.setWillNotDraw(!(appBar.r != null && appBar.getTopInset() > 0))
					appBar.requestLayout()
				}

				// The insets are returned unchanged, so they are passed on rather than consumed.
				return insets
			}
			else -> {
				val sheet: j_2 = target as j_2
				val latestInsetsListener = sheet.m

				// The previous listener is removed first, so sheet.f.Q holds at most one listener
				// created by this method.
				if (latestInsetsListener != null) {
					sheet.f.Q.remove(latestInsetsListener)
				}

				val insetsListener = i(sheet.i, insets)
				sheet.m = insetsListener
				val listeners = sheet.f.Q
				// The contains check stops a listener that compares equal to one already in the
				// list from being added twice.
				if (!listeners.contains(insetsListener)) {
					listeners.add(insetsListener)
				}

				return insets
			}
		}
	}

	/**
	 * Looks only at fragments for the class's package. The first fragment of the deserialization
	 * type whose j.a returns data wins, and null means no fragment knew the class.
	 */
	override fun a(classId: vl.b_2): d_2? {
		val packageFqName: vl.c_2 = classId.g()
		for (fragment in t_2.d(target as C_2, packageFqName) as ArrayList<*>) {
			if (fragment is kotlin.reflect.jvm.internal.impl.serialization.deserialization.d_2) {
				val classData = fragment.j.a(classId)
				if (classData != null) return classData
			}
		}
		return null
	}

	override fun b(view: View): Boolean {
		val behavior: SwipeDismissBehavior<*> = target as SwipeDismissBehavior<*>
		// Only views that behavior.s accepts are dismissed; the method returns false for others
		// and leaves them untouched.
		if (behavior.s(view)) {
			val isRtl = I_2.d(view) == 1
			val direction: Int = behavior.c

			// The view moves left by its full width when direction 0 meets right-to-left layout or
			// direction 1 meets left-to-right layout, and right otherwise. For example, a 300 px
			// view with direction 1 in left-to-right layout is offset by -300.
			view.offsetLeftAndRight(
				if (direction == 0 && isRtl || direction == 1 && !isRtl)
					-view.width
				else
					view.width
			)
			// Alpha 0 hides the view after the jump, because no animation runs here.
			view.alpha = 0f

			return true
		}
		return false
	}

	override fun c(event: KeyEvent): KeyCommand? {
		// Shift+Ctrl is tested before Ctrl alone so the selecting variants win, and Alt is tested
		// only when neither Ctrl nor Shift is held.
		val command: KeyCommand? =
			if (event.isShiftPressed && event.isCtrlPressed) {
				val key = l9.a_2.a(event.keyCode)
				when {
					n0.a_2.a(key, I.j_2.i) -> KeyCommand.SELECT_LEFT_WORD
					n0.a_2.a(key, I.j_2.j) -> KeyCommand.SELECT_RIGHT_WORD
					n0.a_2.a(key, I.j_2.k) -> KeyCommand.SELECT_PREV_PARAGRAPH
					n0.a_2.a(key, I.j_2.l) -> KeyCommand.SELECT_NEXT_PARAGRAPH
					else -> null
				}
			} else if (event.isCtrlPressed) {
				val key = l9.a_2.a(event.keyCode)
				when {
					n0.a_2.a(key, I.j_2.i) -> KeyCommand.LEFT_WORD
					n0.a_2.a(key, I.j_2.j) -> KeyCommand.RIGHT_WORD
					n0.a_2.a(key, I.j_2.k) -> KeyCommand.PREV_PARAGRAPH
					n0.a_2.a(key, I.j_2.l) -> KeyCommand.NEXT_PARAGRAPH
					n0.a_2.a(key, I.j_2.c) -> KeyCommand.DELETE_PREV_CHAR
					n0.a_2.a(key, I.j_2.t) -> KeyCommand.DELETE_NEXT_WORD
					n0.a_2.a(key, I.j_2.s) -> KeyCommand.DELETE_PREV_WORD
					n0.a_2.a(key, I.j_2.h) -> KeyCommand.DESELECT
					else -> null
				}
			} else if (event.isShiftPressed) {
				val key = l9.a_2.a(event.keyCode)
				when {
					n0.a_2.a(key, I.j_2.o) -> KeyCommand.SELECT_LINE_LEFT
					n0.a_2.a(key, I.j_2.p) -> KeyCommand.SELECT_LINE_RIGHT
					else -> null
				}
			} else if (event.isAltPressed) {
				val key = l9.a_2.a(event.keyCode)
				when {
					n0.a_2.a(key, I.j_2.s) -> KeyCommand.DELETE_FROM_LINE_START
					n0.a_2.a(key, I.j_2.t) -> KeyCommand.DELETE_TO_LINE_END
					else -> null
				}
			} else {
				null
			}
		// Any key or modifier combination not matched above falls back to the target's own
		// mapping.
		return command ?: (target as c_2).c(event)
	}

	override fun d(level: Int) {
	}

	override fun e(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
		// The byte size is worked out from the bitmap here and passed along with the entry.
		val size = y9.b_2.j(bitmap)
		(target as k_2).t(key, bitmap, extras, size)
	}

	override fun onUpdateInfo(info: DispatchHolder?) {
		// A null info is ignored. Otherwise the flag is true only when info's target, read as
		// c6.a_2, is present and its b equals 2.
		if (info != null) {
			val updateAvailable = (target as AccountFragment).viewModel.updateAvailable
			val updateInfo = info.target as c6.a_2?
			updateAvailable.k(updateInfo != null && updateInfo.b == 2)
		}
	}

	override fun onUpdateCleared() {
		val fragment = target as AccountFragment
		// The message appears only when the view model asks for it.
		if (fragment.viewModel.shouldShowMessage) {
			fragment.showMessage(fragment.getString(2131952352))
		}
	}

	/**
	 * The block branch works as a state machine kept in extractor.G: 0 means the track number is
	 * next, 1 means the header and lace sizes are next, and 2 means samples are being read.
	 * Keeping G, J, K and L on the extractor rather than in locals lets that progress survive
	 * between calls.
	 */
	@Throws(IOException::class)
	fun binaryElement(id: Int, contentSize: Int, input: h_2) {
		val extractor = target as F4.d_2
		val tracks: SparseArray<*> = extractor.c
		// Counts bytes already in scratch after the track number: two timecode bytes, one flags
		// byte and one sample-count byte. The lacing loops advance it as they read lace sizes.
		var bytesRead = 4
		when (id) {
			ID_BLOCK, ID_SIMPLE_BLOCK -> {
				val blockState = extractor.G
				val scratch = extractor.g

				if (blockState == 0) {
					// Read the track number, a varint.
					val varintReader = extractor.b
					// M holds the track number. N holds the value read back from varintReader.c,
					// which is later subtracted from contentSize as the bytes the track number
					// used.
					extractor.M = varintReader.c(input, false, true, 8).toInt()
					extractor.N = varintReader.c
					// Clears the block duration that ID_BLOCK_DURATION sets in integerElement, so
					// it does not carry over from an earlier block.
					extractor.I = -9223372036854775807L
					extractor.G = 1
					scratch.A(0)
				}

				val track = tracks.get(extractor.M) as F4.c_2?
				if (track == null) {
					// Unknown track: skip the block.
					input.t(contentSize - extractor.N)
					extractor.G = 0
					return
				}

				Objects.requireNonNull(track.X)

				if (extractor.G == 1) {
					extractor.i(input, 3)
					// Lacing comes from bits 1 and 2 of the flags byte: 0x02 gives 1 (Xiph), 0x04
					// gives 2 (fixed) and 0x06 gives 3 (EBML).
					val lacing = (scratch.a[2].toInt() and 0x06) shr 1
					if (lacing == 0) {
						// No lacing, only 1 sample.
						extractor.K = 1
						val current: IntArray? = extractor.L
						val sizes = when {
							current == null -> IntArray(1)
							// The sizes array is reused when it is big enough; otherwise it grows
							// to at least double its size.
							current.size < 1 -> IntArray(Math.max(current.size * 2, 1))
							else -> current
						}
						extractor.L = sizes
						// The single sample fills the block minus the track number and 3 header
						// bytes. With contentSize 100 and N 1, that is 96.
						sizes[0] = contentSize - extractor.N - 3
					} else {
						// Read the sample count (1 byte).
						extractor.i(input, 4)
						// The stored byte is the count minus one, so 0x03 means 4 samples.
						val sampleCount = (scratch.a[3].toInt() and 0xFF) + 1
						extractor.K = sampleCount

						val current: IntArray? = extractor.L
						val sizes = when {
							current == null -> IntArray(sampleCount)
							// For example, with a current size of 4 and 10 samples the new array
							// has max(8, 10) = 10 entries.
							current.size < sampleCount -> IntArray(Math.max(current.size * 2, sampleCount))
							else -> current
						}
						extractor.L = sizes
						if (lacing == 2) {
							// Fixed-size lacing: the remaining size is divided evenly among the samples.
							val totalSamplesSize: Int = contentSize - extractor.N - 4
							val count = extractor.K
							// With contentSize 100 and N 1, 95 bytes remain; 5 samples get 19
							// each. Integer division drops any remainder.
							Arrays.fill(sizes, 0, count, totalSamplesSize / count)
						} else if (lacing == 1) {
							// Xiph lacing, sample sizes are added until the last one.
							var totalSamplesSize = 0
							for (sample in 0 until extractor.K - 1) {
								extractor.L[sample] = 0
								var laceByte: Int
								// Each lace byte is added until one below 0xFF ends the size, so
								// FF FF 10 gives 255 + 255 + 16 = 526.
								do {
									extractor.i(input, ++bytesRead)
									laceByte = scratch.a[bytesRead - 1].toInt() and 0xFF
									extractor.L[sample] += laceByte
								} while (laceByte == 0xFF)
								totalSamplesSize += extractor.L[sample]
							}
							// The last sample has no stored size and takes whatever the earlier
							// samples leave.
							extractor.L[extractor.K - 1] = contentSize - extractor.N - bytesRead - totalSamplesSize
						} else if (lacing == 3) {
							// EBML lacing, sample sizes are signed VINTS.
							var totalSamplesSize = 0
							for (sample in 0 until extractor.K - 1) {
								extractor.L[sample] = 0
								val headerPosition = bytesRead
								bytesRead++
								extractor.i(input, bytesRead)
								// A zero header byte has no length marker bit, so its size cannot
								// be read.
								if (scratch.a[headerPosition].toInt() == 0) {
									throw ParserException.a("No valid varint length mask found", null)
								}
								var num: Long = 0
								// The first set bit of the header byte gives the varint length j +
								// 1, and that marker bit is cleared from the value.
								for (j in 0..7) {
									val mask = 1 shl (7 - j)

									if ((scratch.a[headerPosition].toInt() and mask) != 0) {
										val readPosition = bytesRead + j
										extractor.i(input, readPosition)
										num = (scratch.a[headerPosition].toInt() and 0xFF and mask.inv()).toLong()
										while (bytesRead < readPosition) {
											num =
												(num shl 8) or (scratch.a[bytesRead].toInt() and 0xFF).toLong()
											bytesRead++
										}
										if (sample > 0) {
											// Sizes after the first are signed differences, found
											// by subtracting the bias 2^(7j+6) - 1. A one-byte
											// 0xBF gives 63 - 63 = 0, which repeats the previous
											// size, and 0xA0 gives 32 - 63 = -31.
											num -= (1L shl j * 7 + 6) - 1L
										}
										break
									}
								}
								if (num < Integer.MIN_VALUE || num > Integer.MAX_VALUE) {
									throw ParserException.a("EBML lacing sample size out of range.", null)
								}
								var delta = num.toInt()
								if (sample != 0) {
									// Adds the difference to the previous sample's size.
									delta += extractor.L[sample - 1]
								}
								extractor.L[sample] = delta
								totalSamplesSize += delta
							}
							extractor.L[extractor.K - 1] =
								contentSize - extractor.N - bytesRead - totalSamplesSize
						} else {
							throw ParserException.a("Unexpected lacing value: $lacing", null)
						}
					}

					// The high byte is kept signed, so bytes FF FE give a relative timecode of -2.
					// It is converted by k and offset by B, which integerElement sets.
					val timecode = (scratch.a[0].toInt() shl 8) or (scratch.a[1].toInt() and 0xFF)
					val referenceClusterTimecodeUs = extractor.B
					extractor.H = extractor.k(timecode.toLong()) + referenceClusterTimecodeUs
					val isKeyframe =
						track.d == 2 || id == ID_SIMPLE_BLOCK && (scratch.a[2].toInt() and 0x80) == 0x80
					extractor.O = if (isKeyframe) 1 else 0
					extractor.G = 2
					extractor.J = 0
				}

				// A simple block's samples are handed on one by one here. In a block group, the
				// sizes are replaced by what l returns and G stays 2, which the next case checks.
				if (id == ID_SIMPLE_BLOCK) {
					while (extractor.J < extractor.K) {
						val size: Int = extractor.l(input, track, extractor.L[extractor.J],
							false
						)
						// Each sample's time is H plus J * track.e / 1000. With J 2 and e 20000,
						// that adds 40 to H.
						extractor.e(track, extractor.J * track.e / 1000 + extractor.H, extractor.O, size, 0)
						extractor.J++
					}
					extractor.G = 0
				} else {
					while (extractor.J < extractor.K) {
						extractor.L[extractor.J] = extractor.l(
							input, track, extractor.L[extractor.J], true
						)
						extractor.J++
					}
				}
			}
			165 -> {
				// Data is read only while a block is in progress, the value P set by
				// integerElement equals 4 and the track's codec is "V_VP9". Otherwise the element
				// is skipped.
				if (extractor.G == 2) {
					val track = tracks.get(extractor.M) as F4.c_2
					if (extractor.P == 4 && "V_VP9" == track.b) {
						val buffer = extractor.n
						buffer.A(contentSize)
						input.c(buffer.a, 0, contentSize, false)
					} else {
						input.t(contentSize)
					}
				}
			}
			16877 -> {
				extractor.c(id)
				val track = extractor.u
				val codecTag = track.g
				// Only these two codec tag values keep the bytes in track.N; for any other value
				// the content is skipped.
				if (codecTag != 1685485123 && codecTag != 1685480259) {
					input.t(contentSize)
				} else {
					val data = ByteArray(contentSize)
					track.N = data
					input.c(data, 0, contentSize, false)
				}
			}
			16981 -> {
				extractor.c(id)
				val data = ByteArray(contentSize)
				extractor.u.i = data
				input.c(data, 0, contentSize, false)
			}
			18402 -> {
				val data = ByteArray(contentSize)
				input.c(data, 0, contentSize, false)
				extractor.c(id)
				extractor.u.j = z4.t_2(1, data, 0, 0)
			}
			ID_SEEK_ID -> {
				val buffer = extractor.i
				Arrays.fill(buffer.a, 0.toByte())
				// The id is right-aligned in a zeroed 4-byte buffer: the 2 bytes 4D BB land at
				// offsets 2 and 3 and read back as 0x4DBB. contentSize must be at most 4 for the
				// offset to be valid.
				input.c(buffer.a, 4 - contentSize, contentSize, false)
				buffer.D(0)
				extractor.w = buffer.u().toInt()
			}
			25506 -> {
				extractor.c(id)
				val data = ByteArray(contentSize)
				extractor.u.k = data
				input.c(data, 0, contentSize, false)
			}
			ID_PROJECTION_PRIVATE -> {
				extractor.c(id)
				val data = ByteArray(contentSize)
				extractor.u.v = data
				input.c(data, 0, contentSize, false)
			}
			else -> throw ParserException.a("Unexpected id: $id", null)
		}
	}

	fun firstVisibleItemIndex(): Int =
		when (kind) {
			3 -> {
				// Returns the index of the first laid-out item, or 0 when none are laid out.
				val items = (target as androidx.compose.foundation.lazy.e_2).i().g as List<*>
				(items.firstOrNull() as C.j_2?)?.a ?: 0
			}
			else -> {
				// The pager branch calls first(), so it needs at least one page laid out.
				val pages = (target as androidx.compose.foundation.pager.c_2).i().a as List<*>
				(pages.first() as F.b_2).a
			}
		}

	fun itemOffset(index: Int): Int {
		val items = (target as androidx.compose.foundation.lazy.e_2).i().g as List<*>
		// Returns the offset m of the laid-out item with that index, or 0 when that item is not
		// laid out.
		val item = items.find { (it as C.j_2).a == index } as C.j_2?
		return item?.m ?: 0
	}

	fun averageItemSize(): Int =
		when (kind) {
			3 -> {
				val layoutInfo: C.i = (target as androidx.compose.foundation.lazy.e_2).i()
				val items = layoutInfo.g as List<*>
				var itemSizeSum = 0
				for (index in 0 until items.size) {
					itemSizeSum += (items[index] as C.j_2).n
				}
				// Gives the mean item size plus the spacing k. With sizes 100, 120 and 140 and k
				// 8, it returns 120 + 8 = 128.
				itemSizeSum / items.size + layoutInfo.k
			}
			else -> {
				val pagerState = (target as androidx.compose.foundation.pager.c_2)
				val pageSize =
					pagerState.k()
				// For a pager, the result is the page size plus the spacing from m().
				pageSize + pagerState.m()
			}
		}

	@Throws(ParserException::class)
	fun integerElement(id: Int, value: Long) {
		val extractor = target as F4.d_2
		// Ids not listed are ignored. The version and algorithm cases only check the value and
		// throw for any value they do not accept.
		when (id) {
			ID_CONTENT_ENCODING_ORDER ->
				if (value != 0L) {
					throw ParserException.a("ContentEncodingOrder $value not supported", null)
				}
			ID_CONTENT_ENCODING_SCOPE ->
				if (value != 1L) {
					throw ParserException.a("ContentEncodingScope $value not supported", null)
				}
			ID_TRACK_TYPE -> {
				// Each write to extractor.u follows extractor.c(id); u is the track entry created
				// when startMasterElement sees ID_TRACK_ENTRY.
				extractor.c(id)
				extractor.u.d = value.toInt()
			}
			136 -> {
				extractor.c(id)
				extractor.u.V = value == 1L
			}
			ID_BLOCK_DURATION -> extractor.I = extractor.k(value)
			ID_CHANNELS -> {
				extractor.c(id)
				extractor.u.O = value.toInt()
			}
			ID_PIXEL_WIDTH -> {
				extractor.c(id)
				extractor.u.m = value.toInt()
			}
			ID_CUE_TIME -> {
				extractor.a(id)
				// The converted time goes into C, which startMasterElement creates on ID_CUES.
				extractor.C.a(extractor.k(value))
			}
			186 -> {
				extractor.c(id)
				extractor.u.n = value.toInt()
			}
			ID_TRACK_NUMBER -> {
				extractor.c(id)
				extractor.u.c = value.toInt()
			}
			231 -> extractor.B = extractor.k(value)
			238 -> extractor.P = value.toInt()
			ID_CUE_CLUSTER_POSITION -> {
				// Only the first cluster position of a cue point is kept.
				if (!extractor.E) {
					extractor.a(id)
					extractor.D.a(value)
					extractor.E = true
				}
			}
			ID_REFERENCE_BLOCK -> extractor.Q = true
			16871 -> {
				extractor.c(id)
				extractor.u.g = value.toInt()
			}
			16980 ->
				if (value != 3L) {
					throw ParserException.a("ContentCompAlgo $value not supported", null)
				}
			ID_DOC_TYPE_READ_VERSION ->
				if (value < 1L || value > 2L) {
					throw ParserException.a("DocTypeReadVersion $value not supported", null)
				}
			ID_EBML_READ_VERSION ->
				if (value != 1L) {
					throw ParserException.a("EBMLReadVersion $value not supported", null)
				}
			ID_ENCRYPTION_ALGORITHM ->
				if (value != 5L) {
					throw ParserException.a("ContentEncAlgo $value not supported", null)
				}
			ID_AES_SETTINGS_CIPHER_MODE ->
				if (value != 1L) {
					throw ParserException.a("AESSettingsCipherMode $value not supported", null)
				}
			// The seek position is relative to the segment, so it is offset by the segment start q
			// recorded in startMasterElement.
			ID_SEEK_POSITION -> extractor.x = value + extractor.q
			ID_STEREO_MODE -> {
				val mode = value.toInt()
				extractor.c(id)
				// Mode 1 maps to 2 and 3 maps to 1; values not listed leave w unchanged.
				when (mode) {
					0 -> extractor.u.w = 0
					1 -> extractor.u.w = 2
					3 -> extractor.u.w = 1
					15 -> extractor.u.w = 3
				}
			}
			21680 -> {
				extractor.c(id)
				extractor.u.o = value.toInt()
			}
			ID_DISPLAY_UNIT -> {
				extractor.c(id)
				extractor.u.q = value.toInt()
			}
			21690 -> {
				extractor.c(id)
				extractor.u.p = value.toInt()
			}
			21930 -> {
				extractor.c(id)
				extractor.u.U = value == 1L
			}
			21998 -> {
				extractor.c(id)
				extractor.u.f = value.toInt()
			}
			22186 -> {
				extractor.c(id)
				extractor.u.R = value
			}
			ID_SEEK_PRE_ROLL -> {
				extractor.c(id)
				extractor.u.S = value
			}
			ID_AUDIO_BIT_DEPTH -> {
				extractor.c(id)
				extractor.u.P = value.toInt()
			}
			30114 -> extractor.R = value
			30321 -> {
				extractor.c(id)
				when (value.toInt()) {
					0 -> extractor.u.r = 0
					1 -> extractor.u.r = 1
					2 -> extractor.u.r = 2
					3 -> extractor.u.r = 3
				}
			}
			2352003 -> {
				extractor.c(id)
				extractor.u.e = value.toInt()
			}
			2807729 -> extractor.r = value
			ID_RANGE -> {
				extractor.c(id)
				when (value.toInt()) {
					// The two values are swapped on storage (1 becomes 2, 2 becomes 1); other
					// values leave A unchanged.
					1 -> extractor.u.A = 2
					2 -> extractor.u.A = 1
				}
			}
			ID_TRANSFER_CHARACTERISTICS -> {
				extractor.c(id)
				val transfer = when (value.toInt()) {
					// Values not listed map to -1, which leaves z as it was.
					1, 6, 7 -> 3
					16 -> 6
					18 -> 7
					else -> -1
				}
				if (transfer != -1) {
					extractor.u.z = transfer
				}
			}
			ID_COLOUR_PRIMARIES -> {
				extractor.c(id)
				// x is set even when the lookup finds no match and y keeps its earlier value.
				extractor.u.x = true
				val colorSpace = v5.b_2.a(value.toInt())
				if (colorSpace != -1) {
					extractor.u.y = colorSpace
				}
			}
			ID_MAX_CLL -> {
				extractor.c(id)
				extractor.u.B = value.toInt()
			}
			ID_MAX_FALL -> {
				extractor.c(id)
				extractor.u.C = value.toInt()
			}
			else -> {
			}
		}
	}

	fun clearMemory() {
	}

	override fun onSuccess(p0: DeleteCardResult) {
		(target as PaymentCallback).sendResult(p0)
	}

	override fun onVerifyUser(p0: ServiceResult) {
		(target as PaymentCallback).sendResult(p0)
	}

	override fun onInternalError(e: InternalError) {
		(target as PaymentCallback).onInternalError(e)
	}

	override fun onServiceError(e: ServiceError) {
		(target as PaymentCallback).onServiceError(e)
	}

	fun cacheDirectory(): File {
		val provider = target as l_2
		val file = File((provider.b as Context).cacheDir, NETWORK_CACHE_DIR)
		// A plain file at the cache path would block the directory, so it is deleted first.
		if (file.isFile) {
			file.delete()
		}
		if (!file.exists()) {
			file.mkdirs()
		}
		return file
	}

	override fun q(key: MemoryCache.Key): E2.a_2? = null

	fun snapToItem(index: Int, scrollOffset: Int) {
		when (kind) {
			3 -> {
				val listState = target as androidx.compose.foundation.lazy.e_2
				val scrollPosition: C.k_2 = listState.c
				scrollPosition.a(index, scrollOffset)
				scrollPosition.e = null
				val itemPositions: d1_2 = listState.q
				(itemPositions.b as LinkedHashMap<*, *>).clear()
				itemPositions.c = E.l_2.a
				val remeasurement = listState.n
				remeasurement?.j()
			}
			else -> {
				val pagerState = target as androidx.compose.foundation.pager.c_2
				// The pixel offset becomes a fraction of l(): 50 over 200 gives 0.25.
				val offsetFraction = scrollOffset.toFloat() / pagerState.l()
				val scrollPosition: F.l_2 = pagerState.e
				(scrollPosition.c as ParcelableSnapshotMutableIntState).j(index)
				(scrollPosition.f as E.o_2).c(index)
				// abs catches -0.0 as well as 0.0, so a negative zero is stored as 0.0.
				val fraction = if (Math.abs(offsetFraction) == 0.0f) 0.0f else offsetFraction
				(scrollPosition.d as ParcelableSnapshotMutableFloatState).j(fraction)
				scrollPosition.e = null
				// The remeasurement is requested only when one is present.
				val remeasurement = pagerState.z.value as G_2?
				if (remeasurement != null) {
					(remeasurement as androidx.compose.ui.node.i).j()
				}
			}
		}
	}

	@Throws(ParserException::class)
	fun startMasterElement(contentPosition: Long, contentSize: Long, id: Int) {
		val extractor = target as F4.d_2
		// u5.b_2.m is called on extractor.b0 before any id is handled.
		u5.b_2.m(extractor.b0)
		when (id) {
			ID_BLOCK_GROUP -> {
				// Resets the reference flag and the value set by id 30114, so neither carries over
				// from an earlier block group.
				extractor.Q = false
				extractor.R = 0L
			}
			ID_TRACK_ENTRY -> {
				// The new entry gets defaults here; the cases in integerElement and binaryElement
				// then overwrite fields through extractor.u.
				val track = F4.c_2()
				track.m = -1
				track.n = -1
				track.o = -1
				track.p = -1
				track.q = 0
				track.r = -1
				track.s = 0.0f
				track.t = 0.0f
				track.u = 0.0f
				track.v = null
				track.w = -1
				track.x = false
				track.y = -1
				track.z = -1
				track.A = -1
				track.B = 1000
				track.C = 200
				track.D = -1.0f
				track.E = -1.0f
				track.F = -1.0f
				track.G = -1.0f
				track.H = -1.0f
				track.I = -1.0f
				track.J = -1.0f
				track.K = -1.0f
				track.L = -1.0f
				track.M = -1.0f
				track.O = 1
				track.P = -1
				track.Q = 8000
				track.R = 0L
				track.S = 0L
				track.V = true
				track.W = "eng"
				extractor.u = track
			}
			// Clears the flag so the first cluster position of this cue point is accepted.
			ID_CUE_POINT -> extractor.E = false
			ID_SEEK -> {
				// Both values start at -1, so a seek entry missing its id or position keeps the -1
				// marker.
				extractor.w = -1
				extractor.x = -1L
			}
			ID_CONTENT_ENCRYPTION -> {
				extractor.c(id)
				extractor.u.h = true
			}
			21968 -> {
				extractor.c(id)
				extractor.u.x = true
			}
			ID_SEGMENT -> {
				val segmentPosition = extractor.q
				// A repeated segment element at the same position is allowed; one at a different
				// position throws.
				if (segmentPosition != -1L && segmentPosition != contentPosition) {
					throw ParserException.a("Multiple Segment elements not supported", null)
				}
				extractor.q = contentPosition
				extractor.p = contentSize
			}
			ID_CUES -> {
				// Each cue list starts with fresh containers for the times and cluster positions
				// that integerElement adds.
				extractor.C = q0.b_2()
				extractor.D = q0.b_2()
			}
			524531317 -> {
				// This runs only while v is unset. When d is set and z is not -1 it sets y;
				// otherwise it passes B4.b_2(extractor.t) to b0.o once and marks v.
				if (!extractor.v) {
					if (extractor.d && extractor.z != -1L) {
						extractor.y = true
					} else {
						extractor.b0.o(B4.b_2(extractor.t))
						extractor.v = true
					}
				}
			}
		}
	}

	@Throws(IOException::class)
	fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
		// The name carries the temp suffix, so the file is kept apart from names built without it.
		val fileName = cacheFileName(url, extension, true)
		val file = File(cacheDirectory(), fileName)
		try {
			// A file with the same name is overwritten.
			val output: OutputStream = FileOutputStream(file)
			try {
				val buffer = ByteArray(1024)
				// Copies in 1024-byte chunks until read returns -1.
				while (true) {
					val read = stream.read(buffer)
					if (read == -1) {
						break
					}
					output.write(buffer, 0, read)
				}
				output.flush()
			} finally {
				output.close()
			}
		} finally {
			stream.close()
		}
		return file
	}

	override fun v() {
		// Each kind pushes the current widget state into its binding's view model. A null view
		// model is skipped, and any kind other than 18 to 22 is treated as a password screen
		// binding.
		when (kind) {
			18 -> {
				val binding = (target as PaymentBaseBinding)
				val checked = BindingAdapters.isChecked(binding.checkBox)
				binding.viewModel?.checked?.k(checked)
			}
			19 -> {
				val binding = (target as CheckoutSummaryBindingImpl)
				val checked = BindingAdapters.isChecked(binding.checkBox)
				binding.viewModel?.checked?.k(checked)
			}
			20 -> {
				val binding = (target as RegistrationFormBinding)
				val text: String = C3.e_2.k(binding.editText)
				binding.viewModel?.text?.k(text)
			}
			21 -> {
				val binding = (target as AddressListBindingBase)
				val toggled = BindingAdapters.isToggled(binding.toggle)
				binding.viewModel?.checked?.k(toggled)
			}
			22 -> {
				val binding = (target as TabPagerContentBinding)
				val toggled = BindingAdapters.isToggled(binding.toggle)
				binding.viewModel?.checked?.k(toggled)
			}
			else -> {
				val binding = (target as PasswordScreenBinding)
				val text: String = C3.e_2.k(binding.editText)
				binding.viewModel?.text?.k(text)
			}
		}
	}

	/**
	 * Each service constructor fixes its own kind: 27, 24 and 29.
	 */
	constructor(productReviewApiService: ProductReviewApiService) : this(productReviewApiService, 27)
	constructor(savedCardsApiService: SavedCardsApiService) : this(savedCardsApiService, 24)
	constructor(masterPassApiService: MasterPassApiService) : this(masterPassApiService, 29)
	constructor(kind: Int) : this(
		target = if (kind == 15) WeakHashMap<Any, Any>() else null,
		kind = kind
	)

	/**
	 * A Context is wrapped by C3.h_2 and given kind 4; the EditText constructor below wraps its
	 * view with y9.o_2 and uses kind 6.
	 */
	constructor(context: Context) : this(C3.h_2(context, null), 4)
	constructor(text: EditText) : this(y9.o_2(text), 6)
}
