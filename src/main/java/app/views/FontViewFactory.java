/*
 * Creates views during layout inflation and, for each view it creates, applies a font and records
 * attribute references so the view can be restyled later. onCreateView first asks the ViewDisplay
 * helper when host is set. It then maps a fixed set of tag names to AppCompat or wrapper widgets,
 * and after that tries each prefix in prefixes and then the bare name, loading classes
 * reflectively through createViewByName and its constructor cache. A TextView result gets a
 * typeface from an asset path, taken from the layout attribute, the styled attribute, the text
 * appearance or the skin manager's default, in that order. Tracked attributes that hold references
 * become a TextBinder in attrParser's delegate list, and update applies every stored binder again.
 */
package app.views;

import StringDecoder.StringDecoder;

import StringUtils.StringUtils;

import strings.StringConcat;

import app.image.transform.ImageTransformer;
import app.image.transform.TextBinder;
import app.image.transform.TextEntry;
import app.skin.SkinFlags;
import app.text.typeface.TextAppearanceAttrs;
import app.text.typeface.TypefaceCache;

import com.prirerex.lib.images.ViewDisplay;
import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lib.strings.obfuscator.skin.manager.SkinManager;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatToggleButton;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

// Inflater factory that swaps in skinnable widgets, applies the skin font and records skin attributes
public final class FontViewFactory implements LayoutInflater.Factory2, Observer {
    /**
     * Only checked for null. While it is set, onCreateView offers each tag to the ViewDisplay
     * helper before its own lookup.
     */
    public Host host;
    /**
     * Parameter types of the constructor that createViewByName looks up, matching the two
     * arguments later passed to newInstance.
     */
    public final Class<? extends Object>[] constructorTypes;
    /**
     * Maps a full class name to its constructor. An entry is added only on a successful lookup, so
     * a name that failed to load is looked up again on each call.
     */
    public final HashMap<String, Constructor<? extends View>> constructorCache;
    /**
     * Prefixes joined directly in front of tag names that contain no dot, tried in array order;
     * the first prefix that yields a view wins.
     */
    public final String[] prefixes;
    /**
     * Its bitmapConfig is used as the list of attribute names to track, and its delegate as the
     * list of TextBinder objects that onCreateView fills and update replays.
     */
    public final ImageTransformer attrParser;

    /**
     * Sets the constructor signature, an empty cache, the prefix list and a new attrParser.
     * Because the field is final and set here, attrParser is non-null for every instance.
     */
    public FontViewFactory() {
        StringDecoder.decode("SueytFnlrnofiroLtckytaaaI");
        this.constructorTypes = new Class[]{Context.class, AttributeSet.class};
        this.constructorCache = new HashMap<>();
        this.prefixes = new String[]{StringDecoder.decode("awdgdr.tnidioe."), StringDecoder.decode("avonwe.r.ddii"), StringDecoder.decode("awdkdr.tnibeoi."), StringDecoder.decode("aairdo..pdnp"), StringDecoder.decode("a.atxtnpddwiip.pcoramegod.")};
        this.attrParser = new ImageTransformer();
    }

    // Creates a view by its class name through a cached (Context, AttributeSet) constructor
    public final View createViewByName(Context context, AttributeSet attributeSet, String str) {
        HashMap<String, Constructor<? extends View>> constructorCache = this.constructorCache;
        Constructor constructor = constructorCache.get(str);
        // Returns null instead of throwing when the class is missing, is not a View, lacks the
        // constructor or fails in newInstance, so callers can move on to the next candidate name.
        if (constructor == null) {
            try {
                // asSubclass throws ClassCastException for a class that is not a View, and the
                // catch treats that like a missing class.
                Class viewClass = context.getClassLoader().loadClass(str).asSubclass(View.class);
                Class[] clsArr = new Class[2];
                Class<? extends Object>[] constructorTypes = this.constructorTypes;
                clsArr[0] = constructorTypes[0];
                clsArr[1] = constructorTypes[1];
                // getConstructor finds only a public constructor taking exactly (Context,
                // AttributeSet); a class without one is never cached and yields null.
                constructor = viewClass.getConstructor(clsArr);
                constructorCache.put(str, constructor);
            } catch (Exception e) {
                // no such view class
            }
        }
        View view = null;
        if (constructor != null) {
            try {
                // The cached constructor is reused for every view of the same class, but each call
                // builds a new instance.
                view = (View) constructor.newInstance(context, attributeSet);
            } catch (Exception e) {
                // the view could not be created
            }
        }
        return view;
    }

    @Override
    public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        // Returns null when no step produced a view, which leaves creation to LayoutInflater's own
        // fallback. The parent argument view is never read.
        TextBinder textBinder = null;
        View createdView = null;
        // A non-null result from the helper skips the built-in table, the prefixes and the
        // reflective lookup below.
        if (this.host != null) {
            createdView = ViewDisplay.Companion.onCreateView(context, attributeSet, str);
        }
        if (createdView == null) {
            // hashCode selects a case and equals confirms the exact name, since different strings
            // can share a hash. A tag that matches none of the cases leaves createdView null.
            switch (str.hashCode()) {
                case -1946472170:
                    if (str.equals(StringDecoder.decode("RraiBgtan"))) {
                        createdView = new AppCompatRatingBar(context, attributeSet);
                    }
                    break;
                case -1455429095:
                    if (str.equals(StringDecoder.decode("CeeVdcwehetxkiT"))) {
                        createdView = new AppCompatCheckedTextView(context, attributeSet);
                    }
                    break;
                case -1346021293:
                    if (str.equals(StringDecoder.decode("MoewCetlemiplTtiVtuuteAxo"))) {
                        createdView = new AppCompatMultiAutoCompleteTextView(context, attributeSet);
                    }
                    break;
                case -938935918:
                    // Text, image, check box, radio button and edit text tags get the wrapper
                    // classes, and the other listed tags get AppCompat widgets.
                    if (str.equals(StringDecoder.decode("TeteixwV"))) {
                        createdView = new TextViewWrapper(context, attributeSet);
                    }
                    break;
                case -937446323:
                    if (str.equals(StringDecoder.decode("ItuBtngaoem"))) {
                        createdView = new AppCompatImageButton(context, attributeSet);
                    }
                    break;
                case -658531749:
                    if (str.equals(StringDecoder.decode("SeekBar"))) {
                        createdView = new AppCompatSeekBar(context, attributeSet);
                    }
                    break;
                case -339785223:
                    if (str.equals(StringDecoder.decode("Spinner"))) {
                        createdView = new AppCompatSpinner(context, attributeSet);
                    }
                    break;
                case 776382189:
                    if (str.equals(StringDecoder.decode("RtuBtnidooa"))) {
                        createdView = new RadioButtonWrapper(context, attributeSet);
                    }
                    break;
                case 799298502:
                    if (str.equals(StringDecoder.decode("TtegglunoBot"))) {
                        createdView = new AppCompatToggleButton(context, attributeSet);
                    }
                    break;
                case 1125864064:
                    if (str.equals(StringDecoder.decode("IwmgiVaee"))) {
                        createdView = new ImageViewWrapper(context, attributeSet);
                    }
                    break;
                case 1413872058:
                    if (str.equals(StringDecoder.decode("AlVoxCtpwTeotmeeitue"))) {
                        createdView = new AppCompatAutoCompleteTextView(context, attributeSet);
                    }
                    break;
                case 1601505219:
                    if (str.equals(StringDecoder.decode("ChcoBexk"))) {
                        createdView = new CheckBoxWrapper(context, attributeSet);
                    }
                    break;
                case 1666676343:
                    if (str.equals(StringDecoder.decode("EdtxeitT"))) {
                        createdView = new EditTextWrapper(context, attributeSet);
                    }
                    break;
                case 2001146706:
                    if (str.equals(StringDecoder.decode("Btount"))) {
                        createdView = new AppCompatButton(context, attributeSet);
                    }
                    break;
                default:
                    break;
            }
        }
        // Names without a package are tried with each known prefix
        if (createdView == null && StringUtils.indexOf(str, '.', 0, false, 6) == -1) {
            for (String prefix : this.prefixes) {
                // The prefix is concatenated with no separator, so the prefix itself has to end
                // with the dot. A null result moves on to the next prefix.
                createdView = createViewByName(context, attributeSet, StringConcat.concat(new StringBuilder(), prefix, str));
                if (createdView != null) {
                    break;
                }
            }
        }
        if (createdView == null) {
            // Reached for names that contain a dot and for bare names that no prefix resolved,
            // using the name as a full class name.
            createdView = createViewByName(context, attributeSet, str);
        }
        if (createdView != null) {
            // Font handling applies only to TextView instances. Other views go straight to
            // attribute recording.
            if (createdView instanceof TextView) {
                TextView textView = (TextView) createdView;
                Typeface typeface = textView.getTypeface();
                // A typeface that already came from the cache is left as it is
                if (typeface == null || !TypefaceCache.typefaceCache.containsValue(typeface)) {
                    Context viewContext = textView.getContext();
                    // A one-element array lets the same attribute id serve both the entry-name
                    // lookup and obtainStyledAttributes, where index 0 is this attribute.
                    int[] fontAttrs = {SkinManager.INSTANCE.getFontAttrId()};
                    String fontPath = null;
                    readFontAttribute:
                    {
                        String resourceEntryName;
                        try {
                            // The entry name is used to read the attribute straight from the
                            // layout XML. If the id is unknown in this context, this source is
                            // skipped and the fallbacks below run.
                            resourceEntryName = viewContext.getResources().getResourceEntryName(fontAttrs[0]);
                        } catch (Resources.NotFoundException e) {
                            break readFontAttribute;
                        }
                        int attributeResourceValue = attributeSet.getAttributeResourceValue(null, resourceEntryName, -1);
                        // A positive resource value means the XML holds a reference, which is read
                        // as a string resource. Otherwise the literal attribute text is taken.
                        if (attributeResourceValue > 0) {
                            fontPath = viewContext.getString(attributeResourceValue);
                        } else {
                            fontPath = attributeSet.getAttributeValue(null, resourceEntryName);
                        }
                        // "?<id>" points to a theme attribute that holds the path
                        if (fontPath != null && fontPath.startsWith(StringDecoder.decode("?")) && fontPath.length() > 1) {
                            String attrId = fontPath.substring(1);
                            if (TextUtils.isDigitsOnly(attrId)) {
                                // For example, "?123" gives attrId "123", which is resolved
                                // against the current theme. Only a string result
                                // (TypedValue.TYPE_STRING, 3) replaces fontPath; otherwise
                                // fontPath stays "?123" and the fallbacks are skipped because it
                                // is not empty.
                                int parseInt = Integer.parseInt(attrId);
                                TypedValue typedValue = new TypedValue();
                                viewContext.getTheme().resolveAttribute(parseInt, typedValue, true);
                                if (typedValue.type == 3) {
                                    CharSequence string = typedValue.string;
                                    if (string != null) {
                                        fontPath = string.toString();
                                    }
                                }
                            }
                        }
                    }
                    // Falls back to the styled attribute
                    if (TextUtils.isEmpty(fontPath)) {
                        // Resetting to null turns an empty string from the previous step into "not
                        // found" for the later null check.
                        fontPath = null;
                        TypedArray array = viewContext.obtainStyledAttributes(attributeSet, fontAttrs);
                        if (array != null) {
                            try {
                                String value = array.getString(0);
                                if (!TextUtils.isEmpty(value)) {
                                    fontPath = value;
                                }
                            } catch (Exception e) {
                                // attribute could not be read
                            } finally {
                                // Recycling in finally returns the TypedArray to the pool even
                                // when getString throws.
                                array.recycle();
                            }
                        }
                    }
                    // Falls back to the text appearance style
                    if (TextUtils.isEmpty(fontPath)) {
                        fontPath = null;
                        // Stays -1 if the read below throws.
                        int appearanceId = -1;
                        readAppearance:
                        {
                            // Index 0 of the result is the text appearance style. That style's own
                            // font attribute is read next.
                            TypedArray array = viewContext.obtainStyledAttributes(attributeSet, TextAppearanceAttrs.TEXT_APPEARANCE_ATTRS);
                            if (array != null) {
                                try {
                                    appearanceId = array.getResourceId(0, -1);
                                } catch (Exception e) {
                                    // Leaving the block skips the second lookup, and the finally
                                    // clause still recycles the array first.
                                    break readAppearance;
                                } finally {
                                    array.recycle();
                                }
                            }
                            TypedArray appearanceArray = viewContext.obtainStyledAttributes(appearanceId, fontAttrs);
                            if (appearanceArray != null) {
                                try {
                                    fontPath = appearanceArray.getString(0);
                                } catch (Exception e) {
                                    break readAppearance;
                                } finally {
                                    appearanceArray.recycle();
                                }
                            }
                        }
                    }
                    // Applies only when no source set fontPath. An empty string from the text
                    // appearance is not replaced here and skips loading below.
                    if (fontPath == null) {
                        fontPath = SkinManager.INSTANCE.getDefaultFontPath();
                    }
                    // With an empty path, or a null result from loadTypeface, the view keeps its
                    // current typeface.
                    if (fontPath.length() > 0) {
                        Typeface cachedTypeface = TypefaceCache.loadTypeface(textView.getContext().getAssets(), fontPath);
                        if (cachedTypeface != null) {
                            textView.setTypeface(cachedTypeface);
                        }
                    }
                }
            }
            ImageTransformer imageTransformer = this.attrParser;
            if (imageTransformer != null) {
                ArrayList<TextEntry> arrayList = new ArrayList<>();
                int attributeCount = attributeSet.getAttributeCount();
                for (int i2 = 0; i2 < attributeCount; i2++) {
                    String attributeName = attributeSet.getAttributeName(i2);
                    // Only attribute names present in attrParser's bitmapConfig list are
                    // considered.
                    if (((List) imageTransformer.bitmapConfig).contains(attributeName)) {
                        String attributeValue = attributeSet.getAttributeValue(i2);
                        // Only theme ("?") and resource ("@") references are recorded
                        if (attributeValue.startsWith(StringDecoder.decode("?")) || attributeValue.startsWith(StringDecoder.decode("@"))) {
                            int resourceId;
                            if (attributeValue.startsWith(StringDecoder.decode("?"))) {
                                // The parser reports references as the marker plus a decimal id.
                                // For example, "?123" parses to 123 and is resolved through the
                                // view context's theme to the resource it points at, or to 0 if it
                                // points at none.
                                int[] attrIds = {Integer.parseInt(attributeValue.substring(1))};
                                TypedArray array = createdView.getContext().obtainStyledAttributes(attrIds);
                                resourceId = array.getResourceId(0, 0);
                                array.recycle();
                            } else {
                                // For "@456", the id 456 is stored directly.
                                resourceId = Integer.parseInt(attributeValue.substring(1));
                            }
                            // Each entry pairs the attribute name with a resource id so the binder
                            // can reapply that attribute later.
                            arrayList.add(new TextEntry(attributeName, resourceId));
                        }
                    }
                }
                if (!arrayList.isEmpty()) {
                    // A binder is made only when at least one reference was found, so views with
                    // none are not tracked.
                    textBinder = new TextBinder(0);
                    textBinder.view = createdView;
                    textBinder.entries = arrayList;
                    ((List<TextBinder>) imageTransformer.delegate).add(textBinder);
                }
            }
            // When SkinFlags.deferApply is set, the binder waits for update; otherwise it applies
            // its values right away. textBinder stays null for views with nothing recorded.
            if (!SkinFlags.deferApply && textBinder != null) {
                textBinder.apply();
            }
        }
        return createdView;
    }

    @Override
    public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
        // The older Factory entry point has no parent, so it passes null and shares all the logic
        // above.
        return onCreateView(null, str, context, attributeSet);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        ImageTransformer imageTransformer = this.attrParser;
        if (imageTransformer != null) {
            // Runs when the observed object notifies, applying every binder stored so far again in
            // the order the views were created.
            for (TextBinder textBinder : (List<TextBinder>) imageTransformer.delegate) {
                textBinder.apply();
            }
        }
    }

    /**
     * Declares no members. onCreateView only checks whether host is set.
     */
    public interface Host {
    }
}
