/*
 * Checks that AdStrings.loadLocalizedStrings picks its texts from the default locale. A listed
 * language such as French, Portuguese or Filipino gets its own texts, and any field its load
 * leaves alone keeps its earlier value. English and an unlisted language such as Dutch end on the
 * English texts. The texts are public static fields, so setUp snapshots every one by reflection
 * and tearDown writes them back with the default locale, which keeps one test's language from
 * leaking into the next.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStringsTest {
    private final Locale locale = Locale.getDefault();
    private final Map<Field, Object> texts = new HashMap<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // getFields returns only public fields, and a static field is read with a null receiver,
        // so this captures every public text the loader can change.
        for (Field field : AdStrings.class.getFields()) {
            texts.put(field, field.get(null));
        }
        // setup() runs the activity through create, start and resume, giving the loader a live
        // context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        for (Map.Entry<Field, Object> text : texts.entrySet()) {
            text.getKey().set(null, text.getValue());
        }
        Locale.setDefault(locale);
    }

    @Test
    public void listedLanguageSetsItsTextsAndKeepsTheRest() {
        Locale.setDefault(Locale.FRENCH);
        AdStrings.loadLocalizedStrings(activity);
        assertEquals("Aidez-nous", AdStrings.helpLabel);
        assertEquals("D'ACCORD", AdStrings.okLabel);
        // The French branch does not assign promptTitle.
        assertEquals("Prompt", AdStrings.promptTitle);
    }

    @Test
    public void portugueseAndFilipinoTextsAreInTheirOwnLanguage() {
        Locale.setDefault(new Locale("pt"));
        AdStrings.loadLocalizedStrings(activity);
        assertEquals("Ajude-nos", AdStrings.helpLabel);
        assertEquals("Fechar os anúncios de hoje", AdStrings.closeAdsLabel);
        // The Filipino load runs over the Portuguese values without a reset between them.
        Locale.setDefault(new Locale("tl"));
        AdStrings.loadLocalizedStrings(activity);
        assertEquals("Paalala", AdStrings.hintTitle);
        assertEquals("OK", AdStrings.okLabel);
    }

    @Test
    public void englishAndUnlistedLanguagesKeepTheEnglishTexts() {
        // Locale.UK carries a country as well as English, and Dutch is unlisted; both must end on
        // the English texts.
        for (Locale language : new Locale[] {Locale.UK, new Locale("nl")}) {
            Locale.setDefault(language);
            AdStrings.loadLocalizedStrings(activity);
            assertEquals("Help Us", AdStrings.helpLabel);
            assertEquals("OK", AdStrings.okLabel);
            assertEquals("The new version is available, please upgrade!", AdStrings.upgradeMessage);
        }
    }
}
