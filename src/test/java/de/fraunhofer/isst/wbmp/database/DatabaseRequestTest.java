/*
 * Runs NormalizerFilter and ExpanderFilter on single words against the SQLite language database
 * and checks the extensions each filter attaches, including nested ones. Each test builds a word,
 * sets the expansion flags, calls filter and then walks the result by text value with the helpers
 * at the end. The flags act on later filter calls, so one word can be filtered again after a flag
 * changes. Tests that pass a database explicitly, or must write to it, first copy the bundled
 * database into the temporary folder and use its jdbc:sqlite URL.
 */
package de.fraunhofer.isst.wbmp.database;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Factory;
import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.model.WordExtension;
import de.fraunhofer.isst.wbmp.pipeline.filter.ExpanderFilter;
import de.fraunhofer.isst.wbmp.pipeline.filter.NormalizerFilter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Looks up base forms, synonyms and hypernyms in the shipped language database.
 */
public class DatabaseRequestTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so a copied database and any
     * row inserted into it never reach another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void testSelectBaseFormWord() throws Exception {
        // the database as any JDBC database: driver, url, user and password
        Word word = createWord("Anträge");
        new NormalizerFilter("org.sqlite.JDBC", copyDatabase(), "", "").filter(word);
        assertExtension(word, "Antrag", ExtensionKind.BASEFORM, "Flexionslexikon");
        // A size of one shows that the normalizer adds only the base form and no thesaurus
        // entries.
        Assert.assertEquals(1, word.getExtensions().size());
    }

    @Test
    public void testSelectBaseFormWordExtension() {
        ExpanderFilter filter = new ExpanderFilter();
        Word word = createWord("Unterlagen");
        filter.filter(word);
        // With expansion off, the synonym Dokumente is attached but gets no extensions of its own.
        Assert.assertFalse(extension(word, "Dokumente").hasExtensions());
        filter.setExpandExtensions(true);
        // Filtering the same word again after enabling expansion must find Dokumente again and now
        // give it the base form Dokument.
        filter.filter(word);
        assertExtension(extension(word, "Dokumente"), "Dokument", ExtensionKind.BASEFORM, "Flexionslexikon");
    }

    @Test
    public void testSelectSynonymsWord() {
        ExpanderFilter filter = new ExpanderFilter();
        Word heute = createWord("Heute");
        Word wagen = createWord("Wagen");
        filter.filter(heute);
        filter.filter(wagen);
        // Word to Synonym, and Synonym to Word; no hypernym unless asked
        assertExtension(heute, "Jetzt", ExtensionKind.SYNONYME, "Thesaurus");
        assertExtension(wagen, "Auto", ExtensionKind.SYNONYME, "Thesaurus");
        Assert.assertEquals(1, heute.getExtensions().size());
        Assert.assertEquals(1, wagen.getExtensions().size());
    }

    @Test
    public void testSelectSynonymsWordExtension() {
        ExpanderFilter filter = new ExpanderFilter();
        filter.setExpandExtensions(true);
        Word word = createWord("Wagen");
        filter.filter(word);
        WordExtension auto = extension(word, "Auto");
        assertExtension(auto, "PKW", ExtensionKind.SYNONYME, "Thesaurus");
        // getParent of a nested extension is the extension it hangs under, not the word.
        Assert.assertSame(auto, extension(auto, "PKW").getParent());
        // Fahrzeug is a hypernym, and setExpandHypernyms was never called here.
        Assert.assertNull(findExtension(auto, "Fahrzeug"));
    }

    @Test
    public void testSelectHypernymsWord() {
        ExpanderFilter filter = new ExpanderFilter();
        filter.setExpandHypernyms(true);
        Word word = createWord("Auto");
        filter.filter(word);
        assertExtension(word, "Wagen", ExtensionKind.SYNONYME, "Thesaurus");
        assertExtension(word, "PKW", ExtensionKind.SYNONYME, "Thesaurus");
        assertExtension(word, "Fahrzeug", ExtensionKind.UNKNOWN, "Thesaurus");
        // The three extensions are the two synonyms plus the one hypernym, which has kind UNKNOWN
        // but the same source.
        Assert.assertEquals(3, word.getExtensions().size());
    }

    @Test
    public void testSelectHypernymsWordExtension() {
        ExpanderFilter filter = new ExpanderFilter();
        filter.setExpandHypernyms(true);
        filter.setExpandExtensions(true);
        Word word = createWord("Wagen");
        filter.filter(word);
        // The chain runs Wagen, Auto, Fahrzeug, Verkehrsmittel, three levels below the word.
        WordExtension fahrzeug = extension(extension(word, "Auto"), "Fahrzeug");
        assertExtension(fahrzeug, "Verkehrsmittel", ExtensionKind.UNKNOWN, "Thesaurus");
        // getOrigin gives the top-level word at any depth, while getParent gives only the level
        // directly above.
        Assert.assertSame(word, extension(fahrzeug, "Verkehrsmittel").getOrigin());
    }

    @Test
    public void testSynonymCycle() throws Exception {
        String url = copyDatabase();
        // This adds a row linking Jetzt back to Heute, so that expansion meets a cycle; it is
        // written into the temporary copy only.
        try (Connection connection = DriverManager.getConnection(url);
                PreparedStatement insert = connection.prepareStatement("insert into Synonyms values (?, ?, ?, ?)")) {
            insert.setString(1, "Jetzt");
            insert.setString(2, "Heute");
            insert.setString(3, "Zeitpunkt");
            insert.setInt(4, 1);
            insert.executeUpdate();
        }
        // The filter is built on the copied URL so that it reads the inserted row.
        ExpanderFilter filter = new ExpanderFilter("org.sqlite.JDBC", url, "", "");
        filter.setExpandExtensions(true);
        Word word = createWord("Heute");
        filter.filter(word);
        // Heute, Jetzt, Heute: the word already on the path is not expanded again
        Assert.assertFalse(extension(extension(word, "Jetzt"), "Heute").hasExtensions());
    }

    /**
     * The classpath resource is copied under a fixed name, and REPLACE_EXISTING lets a second call
     * in the same test overwrite it instead of failing.
     */
    private String copyDatabase() throws Exception {
        File database = new File(folder.getRoot(), "language.ger");
        Files.copy(getClass().getClassLoader().getResourceAsStream("language.ger"), database.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        return "jdbc:sqlite:" + database.getPath();
    }

    /**
     * The Document, entity, text and sentence exist only to produce a word and are dropped
     * afterwards.
     */
    private static Word createWord(final String content) {
        return new Document(new Factory()).createEntity("id", "name").createText("1", "Titel", 1F)
                .createSentence("").createWord(content);
    }

    /**
     * This searches only the word's direct extensions, matching the exact text value and returning
     * the first hit, or null when nothing matches, which lets tests assert absence.
     */
    private static WordExtension findExtension(final Word word, final String content) {
        for (WordExtension extension : word.getExtensions()) {
            if (extension.getTextValue().equals(content)) {
                return extension;
            }
        }
        return null;
    }

    /**
     * Because a WordExtension is accepted as a Word, calls can be chained to reach nested levels;
     * a missing extension fails the test with a message naming both the word and the content.
     */
    private static WordExtension extension(final Word word, final String content) {
        WordExtension extension = findExtension(word, content);
        Assert.assertNotNull(word + " has no extension " + content, extension);
        return extension;
    }

    private static void assertExtension(final Word word, final String content, final ExtensionKind kind,
            final String source) {
        WordExtension extension = extension(word, content);
        Assert.assertEquals(kind, extension.getKind());
        Assert.assertEquals(source, extension.getSource());
    }
}
