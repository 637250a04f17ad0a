/*
 * Wraps an Android audio Equalizer as an App Inventor non-visible extension. Create must run
 * first: it builds the equalizer on audio session 0, the global output mix, enables it and caches
 * the device's band level range. Every other method checks that the instance exists and, when it
 * does not, returns -2 for numbers or an empty string for text. SetBandLevel scales a 0–100 value
 * into the cached range, while the getters return the device's raw values.
 */
package co.com.ixdetro.Equalized;

import android.content.Context;
import android.media.audiofx.Equalizer;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;

import java.util.Arrays;

@DesignerComponent(version=Equalized.VERSION, description="",
    category=ComponentCategory.EXTENSION, nonVisible=true,
    iconName="https://drive.google.com/uc?export=download&id=ICON_FILE_ID")
@SimpleObject(external=true)
@UsesPermissions(permissionNames = "android.permission.MODIFY_AUDIO_SETTINGS")
public class Equalized extends AndroidNonvisibleComponent implements Component {
    public static final int VERSION = 1;
    private final ComponentContainer container;
    private final Context context;
    private static final String LOG_TAG = "";
    private Equalizer eq = null;
    /**
     * Placeholder bounds until Create replaces them with the device range in millibels.
     */
    private int min_level = 0;
    private int max_level = 100;

    public Equalized(ComponentContainer container) {
		super(container.$form());
		this.container = container;
		this.context = container.$context();
		Log.d(LOG_TAG, "Equalized");
	}

	@SimpleFunction(description = "")
	public void Create() {
		// Releases the previous native equalizer so that calling Create again does not leave the
		// old one holding resources.
		if (eq != null)
			eq.release();
		// Priority 0, session 0.
		eq = new Equalizer(0, 0);
        eq.setEnabled(true);
        short[] r = eq.getBandLevelRange();
        min_level = r[0];
        max_level = r[1];
	}

	@SimpleFunction(description = "")
	public int NumberOfBands() {
		int num_bands;
		if (eq != null) {
			num_bands = eq.getNumberOfBands();
			return num_bands;
		}
		// -2 marks "no equalizer yet" and cannot be confused with a real band count.
		return -2;
	}
	
	@SimpleProperty
	public void setEnabled(boolean enabled) {
		// Calls made before Create are silently ignored.
		if (eq != null)
			eq.setEnabled(enabled);
	}
	
	@SimpleFunction(description = "")
	public int NumberOfPresets() {
		int numberOfPresets;
		if (eq != null) {
			numberOfPresets = eq.getNumberOfPresets();
			return numberOfPresets;
		}
		return -2;
	}
	
	@SimpleFunction(description = "")
	public String GetPresetName(int number) {
		if (eq != null)
			return eq.getPresetName((short)number);
		return "";
	}
	
	@SimpleFunction(description = "")
	public String GetBandFreqRange(int Band) {
		if (eq != null) {
			int[] array;
			array = eq.getBandFreqRange((short) Band);
			// Produces text such as "[low, high]" with both bounds in milliHertz.
			return Arrays.toString(array);
		}
		return "";
	}
	
	@SimpleFunction(description = "")
	public String GetBandLevelRange() {
		if (eq != null) {
			short[] array;
			array = eq.getBandLevelRange();
			return Arrays.toString(array);
		}
		return "";
	}
		
	@SimpleFunction(description = "")
	public int GetBandLevel(int band) {
		if (eq != null)
			return eq.getBandLevel((short) band);
		// Returns the raw millibel level, not the 0–100 scale used by SetBandLevel, so the two do
		// not round-trip.
		return -2;
	}	
	
	@SimpleFunction(description = "")
	public int GetCenterFreq(int band) {
		int number;
		if (eq != null) {
			number = eq.getCenterFreq((short) band);
			return number;
		}
		return -2;
	}
	
	@SimpleFunction(description = "")
	public void SetBandLevel(int band, int level) {
		if (eq != null) {
			// level is a percentage (0-100) mapped onto the equalizer's band level range
			int new_level = min_level + (max_level - min_level) * level / 100;
			// With a range of -1500 to 1500, level 50 gives -1500 + 3000*50/100 = 0. Values
			// outside 0–100 are not clamped.
			eq.setBandLevel((short) band, (short) new_level);
		}
	}
	
	@SimpleFunction(description = "")
	public void UsePreset(int preset) {
		if (eq != null)
			eq.usePreset((short) preset);
	}

	@SimpleFunction(description = "")
	public int GetCurrentPreset() {
		int presetCode;
		if (eq != null) {
			presetCode = eq.getCurrentPreset();
			return presetCode;
		}
		return -2;
	}
	
	@SimpleFunction(description = "")
	public int getBand(int frequency) {
		int value;
		if (eq != null) {
			// Takes a frequency in milliHertz and returns the index of the band that contains it.
			value = eq.getBand(frequency);
			return value;
		}
		return -2;
	}
}
