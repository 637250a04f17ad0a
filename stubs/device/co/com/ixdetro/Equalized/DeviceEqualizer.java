// Stand-in for a device's equalizer engine under Robolectric, which stores what is set.
package co.com.ixdetro.Equalized;

import static android.media.audiofx.Equalizer.*;

import android.media.audiofx.Equalizer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * Answers the equalizer's parameter queries from fixed tables (five bands split at EDGES, a level
 * range of -1500 to 1500 and three presets), where a device's equalizer reports values from its
 * own hardware.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
	private static final String[] PRESETS = {"Normal", "Bass", "Voice"};
	// Band i spans EDGES[i] to EDGES[i + 1] milliHertz.
	private static final int[] EDGES = {0, 120000, 460000, 1800000, 7000000, 20000000};

	@Override
	protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
		param.order(ByteOrder.nativeOrder());
		int key = param.getInt(0), arg = param.limit() > 4 ? param.getInt(4) : 0;
		ByteBuffer value = ByteBuffer.allocate(PARAM_STRING_SIZE_MAX).order(ByteOrder.nativeOrder());
		if (key == PARAM_NUM_BANDS) value.putShort((short) (EDGES.length - 1));
		else if (key == PARAM_LEVEL_RANGE) value.putShort((short) -1500).putShort((short) 1500);
		else if (key == PARAM_BAND_LEVEL || key == PARAM_CURRENT_PRESET) value.putShort((short) 0);
		else if (key == PARAM_CENTER_FREQ) value.putInt((EDGES[arg] + EDGES[arg + 1]) / 2);
		else if (key == PARAM_BAND_FREQ_RANGE) value.putInt(EDGES[arg]).putInt(EDGES[arg + 1]);
		else if (key == PARAM_GET_NUM_OF_PRESETS) value.putShort((short) PRESETS.length);
		else if (key == PARAM_GET_PRESET_NAME) value.put((PRESETS[arg] + "\0").getBytes());
		else if (key == PARAM_GET_BAND) {
			short band = 0;
			while (band < EDGES.length - 2 && arg >= EDGES[band + 1]) band++;
			value.putShort(band);
		} else return Optional.empty();
		return Optional.of(value.flip());
	}
}
