/*
 * Builds an android.graphics.Path from SVG-style path data. fillPath splits the stored string at
 * command letters and remembers the latest command. It then passes each following run of numbers
 * to applyCommand, along with a two-element state array that carries the current point and the
 * subpath start from one call to the next. The first result is kept in parsedPath, and later fills
 * copy it. The other constructors leave the data empty and only store a fragment or create two
 * caches.
 */
package app.domaincache

import android.app.Activity
import android.graphics.Path
import android.util.LruCache
import androidx.fragment.app.Fragment
import app.model.FloatPoint
import app.svga.model.PathCommands
import StringDecoder.StringDecoder as StringDecoder2
import java.util.StringTokenizer

/* ──────────────────────────────────────────────────────────────────────────────
   Path model & parser
   ────────────────────────────────────────────────────────────────────────────*/
internal class SvgPathParser {

    /**
     * Path data; the pathData constructor sets it, and the other constructors leave it empty.
     */
    private val path: String
    private var fragment: Fragment? = null
    // Parsed form of the path data, kept after the first fill
    private var parsedPath: Path? = null
    // Caches set up by the no-argument constructor
    var firstCache: LruCache<Any, Any>? = null
    var secondCache: LruCache<Any, Any>? = null

    companion object {
        /*** Apply a single path token to a path and update coordinates */
        // state holds the path's current point and subpath start, kept between calls.
        @JvmStatic
        fun applyCommand(path: Path, command: String, tokenizer: StringTokenizer, state: Array<FloatPoint>) {
            // Numbers are read in order into x, y, x1, y1, x2, y2; tokens past the sixth are
            // counted but ignored. A token that fails toFloat throws, which ends reading, so slots
            // not yet reached stay 0.
            var index = 0
            var x = 0f
            var y = 0f
            var x1 = 0f
            var y1 = 0f
            var x2 = 0f
            var y2 = 0f
            // Starts from state[0], so a relative command continues from where the previous call
            // stopped.
            var position = state[0]
            try {
                while (tokenizer.hasMoreTokens()) {
                    val currentToken = tokenizer.nextToken()
                    if (currentToken.isEmpty()) {
                        continue
                    }
                    if (index == 0) {
                        x = currentToken.toFloat()
                    }
                    if (index == 1) {
                        y = currentToken.toFloat()
                    }
                    if (index == 2) {
                        x1 = currentToken.toFloat()
                    }
                    if (index == 3) {
                        y1 = currentToken.toFloat()
                    }
                    if (index == 4) {
                        x2 = currentToken.toFloat()
                    }
                    if (index == 5) {
                        y2 = currentToken.toFloat()
                    }
                    index++
                }
            } catch (_: Exception) {
            }
            // Moves also store the new point in state[1] as the subpath start, which Z/z return
            // to. For example, m 5 5 from (10,10) gives (15,15).
            if (command == "M") {
                path.moveTo(x, y)
                position = FloatPoint(x, y)
                state[1] = position
            } else if (command == "m") {
                path.rMoveTo(x, y)
                position = FloatPoint(position.x + x, position.y + y)
                state[1] = position
            }
            if (command == "L") {
                path.lineTo(x, y)
                position = FloatPoint(x, y)
            } else if (command == "l") {
                path.rLineTo(x, y)
                position = FloatPoint(position.x + x, position.y + y)
            }
            if (command == "C") {
                path.cubicTo(x, y, x1, y1, x2, y2)
                position = FloatPoint(x2, y2)
            } else if (command == "c") {
                path.rCubicTo(x, y, x1, y1, x2, y2)
                // Relative end point: from (10,10), c 1 1 2 2 5 5 ends at (15,15).
                position = FloatPoint(position.x + x2, position.y + y2)
            }
            if (command == "Q") {
                path.quadTo(x, y, x1, y1)
                position = FloatPoint(x1, y1)
            } else if (command == "q") {
                path.rQuadTo(x, y, x1, y1)
                position = FloatPoint(position.x + x1, position.y + y1)
            }
            // position is the current point of this path, carried over from earlier calls.
            if (command == "H") {
                path.lineTo(x, position.y)
                position = FloatPoint(x, position.y)
            } else if (command == "h") {
                path.rLineTo(x, 0f)
                position = FloatPoint(position.x + x, position.y)
            }
            if (command == "V") {
                // V and v take their single number in x, so x supplies the y coordinate here: V 30
                // from (10,10) gives (10,30).
                path.lineTo(position.x, x)
                position = FloatPoint(position.x, x)
            } else if (command == "v") {
                path.rLineTo(0f, x)
                position = FloatPoint(position.x, position.y + x)
            }
            // Closing moves the current point back to the subpath start saved by the last M or m.
            if (command == "Z") {
                path.close()
                position = state[1]
            } else if (command == "z") {
                path.close()
                position = state[1]
            }
            // Written back so the next call for this path continues from the new point.
            state[0] = position
        }
    }

    constructor(pathData: String) {
        // When the data contains the first decoded separator, every occurrence becomes the decoded
        // string that fillPath later uses to split number runs.
        this.path = if (pathData.contains(StringDecoder2.decode(","))) {
            pathData.replace(StringDecoder2.decode(","), StringDecoder2.decode(" "))
        } else {
            pathData
        }
    }

    /**
     * An empty path means fillPath finds no tokens and yields an empty Path.
     */
    constructor()  {
        this.path = ""
        this.firstCache = LruCache<Any, Any>(30)
        this.secondCache = LruCache<Any, Any>(30)
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
        this.path = ""
    }

    private var platformFragment: android.app.Fragment? = null

    constructor(platformFragment: android.app.Fragment) {
        this.platformFragment = platformFragment
        this.path = ""
    }

    fun getActivity(): Activity? {
        val fragment = this.fragment
        // The androidx fragment is checked first; each constructor sets at most one of the two
        // fragments.
        return if (fragment != null) fragment.activity else this.platformFragment?.activity
    }

    fun fillPath(path: Path) {
        // Once parsed, later calls copy the stored path and skip parsing.
        parsedPath?.let {
            path.set(it)
            return
        }

        val toPath = Path()
        // Current point and subpath start of toPath, carried from one applyCommand to the next.
        val state = arrayOf(FloatPoint(0f, 0f), FloatPoint(0f, 0f))
        var command = StringDecoder2.decode("")

        // Because returnDelims is true, each delimiter letter comes back as its own token, which
        // separates command letters from the number runs between them.
        val tokenizer = StringTokenizer(
            this.path,
            StringDecoder2.decode("MAqScCsRzhZVHQlarmLv"),
            true
        )
        while (tokenizer.hasMoreTokens()) {
            val token = tokenizer.nextToken()
            if (token.isEmpty()) {
                continue
            }
            // Known command letters become the current command. Z and z take no numbers, so they
            // are applied right away instead of waiting for a number run.
            if (PathCommands.PATH_COMMANDS.contains(token)) {
                command = token
                if (command == "Z" || command == "z") {
                    applyCommand(
                        toPath,
                        command,
                        StringTokenizer(StringDecoder2.decode(""), StringDecoder2.decode("")),
                        state
                    )
                }
            } else {
                // Any other token is a number run for the most recent command, split by
                // applyCommand into separate values.
                applyCommand(
                    toPath,
                    command,
                    StringTokenizer(token, StringDecoder2.decode(" ")),
                    state
                )
            }
        }

        // Kept so that later fillPath calls reuse it.
        parsedPath = toPath

        // set copies the result into the caller's Path, so later changes to either Path don't
        // affect the other.
        path.set(toPath)
    }

}
