/*
 * Runs the Equalized extension on a Robolectric Form whose equalizer shadow supplies fixed bands,
 * levels and presets, and checks each block's value after Create and the -2 or empty-string
 * results before it.
 */
package co.com.ixdetro.Equalized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.media.audiofx.Equalizer;
import com.google.appinventor.components.runtime.Form;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EqualizedTest {
	/**
	 * JUnit builds a fresh test object for each method, so every test starts with its own
	 * instance.
	 */
	private final Equalized equalized = new Equalized(Robolectric.setupActivity(Form.class));

	@Test
	public void createAndEnabled() {
		equalized.Create();
		Equalizer eq = ReflectionHelpers.getField(equalized, "eq");
		assertEquals(true, eq.getEnabled());
		equalized.setEnabled(false);
		assertEquals(false, eq.getEnabled());
		equalized.Create();
		// After a second Create the earlier Equalizer is expected to be unusable, so reading it
		// throws.
		assertThrows(IllegalStateException.class, eq::getEnabled);
	}

	@Test
	public void bands() {
		equalized.Create();
		assertEquals(5, equalized.NumberOfBands());
		assertEquals("[120000, 460000]", equalized.GetBandFreqRange(1));
		// The centre of band 1 is the midpoint: (120000 + 460000) / 2 = 290000.
		assertEquals(290000, equalized.GetCenterFreq(1));
		// 1000000 mHz falls between edges 460000 and 1800000, which is band 2.
		assertEquals(2, equalized.getBand(1000000));
	}

	@Test
	public void bandLevels() {
		equalized.Create();
		assertEquals("[-1500, 1500]", equalized.GetBandLevelRange());
		equalized.SetBandLevel(3, 75);
		// Setting 75 is expected to read back as 750 mB, ten times the argument.
		assertEquals(750, equalized.GetBandLevel(3));
	}

	@Test
	public void presets() {
		equalized.Create();
		assertEquals(3, equalized.NumberOfPresets());
		assertEquals("Bass", equalized.GetPresetName(1));
		equalized.UsePreset(2);
		assertEquals(2, equalized.GetCurrentPreset());
	}

	@Test
	public void beforeCreate() {
		equalized.setEnabled(true);
		equalized.SetBandLevel(0, 50);
		equalized.UsePreset(1);
		// Every number block is expected to give -2 before Create.
		for (int value : new int[] {equalized.NumberOfBands(), equalized.NumberOfPresets(), equalized.GetBandLevel(0),
				equalized.GetCenterFreq(0), equalized.GetCurrentPreset(), equalized.getBand(1000)})
			assertEquals(-2, value);
		assertEquals("", equalized.GetPresetName(0) + equalized.GetBandFreqRange(0) + equalized.GetBandLevelRange());
	}
}
