/*
 * Generates the binary resources the MIDlet reads and writes them into one output folder. They are
 * a PNG image archive split over five fixed-size files, an index of 25 one-note MIDI files, and
 * the page script holding every screen's title and texts. The image archive and the sound bank
 * share one layout, built by indexed: a table of little-endian offsets followed by the entries.
 * The script goes into one shared stream through word, page and questionPage, which pageScript
 * calls in the exact order the screens appear. The text tables at the end are parallel arrays
 * indexed by factor and grouped into sections by SECTION_STARTS.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Writes the resources that the MIDlet reads: the image archive /r_1 ... /r_5, the sound bank
 * /snd and the test's page script /t.
 *
 * Run from the project's root: java tools/MakeResources.java [output folder]
 * (default src/main/resources). The glyph strips are drawn with DejaVu Sans; every other
 * image is a blank one-colour placeholder and every sound a minimal MIDI file.
 */
public class MakeResources {

    /**
     * The five sizes add up to 53528 bytes, the size the archive is padded to; imageArchive stops
     * with an exception if the PNGs and their header need more.
     */
    static final int[] PART_SIZES = {10705, 10705, 10705, 10705, 10708};

    // The glyph widths of StressTestCanvas.initGlyphTables: style 3 uses the first table.
    static final int[] BOLD_WIDTHS = {10, 9, 9, 9, 8, 8, 10, 9, 3, 8, 9, 8, 12, 9, 10, 8, 10, 10, 8, 9, 9, 10, 14, 8, 9, 9, 8, 8, 7, 8, 8, 6, 8, 8, 3, 5, 7, 3, 11, 8, 8, 8, 8, 6, 7, 6, 8, 8, 12, 7, 8, 6, 5, 8, 8, 8, 8, 8, 8, 8, 8, 8, 3, 3, 5, 5, 3, 4, 4, 6, 5, 11, 5, 7, 9, 5, 4, 4, 4, 4, 3, 13, 9, 6, 16, 16, 8, 8, 7, 7};
    /**
     * Both tables hold 90 widths, one per character of GLYPHS, and each strip is as wide as their
     * sum, so changing one width moves the cell of every later glyph.
     */
    static final int[] PLAIN_WIDTHS = {10, 8, 9, 9, 8, 8, 10, 8, 2, 6, 9, 8, 10, 8, 10, 8, 10, 9, 8, 8, 8, 10, 14, 9, 10, 9, 7, 7, 6, 7, 7, 5, 7, 7, 2, 4, 7, 2, 10, 7, 7, 7, 7, 5, 6, 5, 7, 8, 10, 7, 8, 7, 4, 7, 7, 8, 7, 7, 7, 7, 7, 7, 2, 2, 4, 4, 2, 4, 4, 4, 4, 9, 5, 6, 11, 5, 4, 4, 4, 4, 3, 12, 8, 5, 12, 12, 7, 7, 6, 6};

    // Glyph g is the character at g (glyphIndex); 84 and 85 stand for no character.
    static final String GLYPHS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"
        + ".,;:'()\"!?/*%-\u00b4`\u02c6\u00a8\u00b8\u0153+=\0\0<>#^";

    // Image sizes, one-colour placeholders for the art this project does not have (0 for a glyph
    // strip). The slider's handle (31) is drawn a row below the top of its track (26), so it is
    // shorter than the track that is redrawn over it.
    static final int[][] IMAGE_SIZES = {
        {100, 164}, {16, 16}, {16, 16}, {16, 16}, {16, 16}, {16, 16}, {16, 16}, {16, 16},
        {16, 16}, {16, 16}, {16, 16}, {16, 16}, {70, 90}, {70, 90}, {60, 60}, {60, 60},
        {60, 60}, {60, 60}, {60, 60}, {60, 60}, {127, 96}, {160, 22}, {148, 90}, {240, 298},
        {0, 0}, {2, 11}, {240, 16}, {8, 17}, {0, 0}, {0, 0}, {8, 17}, {16, 14},
        {0, 0}, {16, 16}, {16, 16}, {14, 14}, {240, 55}, {14, 14}
    };

    public static void main(String[] args) throws IOException {
        // The output folder is the first argument if one is given; mkdirs creates it along with
        // any missing parent folders.
        File out = new File(args.length > 0 ? args[0] : "src/main/resources");
        out.mkdirs();
        byte[] archive = imageArchive();
        // from is the archive offset of part i and grows by that part's size after each write. So
        // r_1 takes bytes 0 to 10704, r_2 starts at 10705, and r_5 ends at 53528.
        for (int i = 0, from = 0; i < PART_SIZES.length; from += PART_SIZES[i++]) {
            Files.write(new File(out, "r_" + (i + 1)).toPath(),
                Arrays.copyOfRange(archive, from, from + PART_SIZES[i]));
        }
        // The sound bank and the script are written whole, as snd and t.
        Files.write(new File(out, "snd").toPath(), soundBank());
        Files.write(new File(out, "t").toPath(), pageScript());
    }

    // ---- images ----

    static byte[] imageArchive() throws IOException {
        // The position in images is the image number, so entries are added in IMAGE_SIZES order
        // and none may be skipped.
        List<byte[]> images = new ArrayList<>();
        for (int i = 0; i < IMAGE_SIZES.length; i++) {
            // Placeholders are white, but the slider's track (26) is light grey, its handle (31) and
            // the text caret (25) the text's dark grey, so that they show on the white screen.
            images.add(png(i == 24 ? glyphStrip(0x333333, false)
                : i == 28 ? glyphStrip(0x1E8C2E, false)
                : i == 29 ? glyphStrip(0xC81E1E, false)
                : i == 32 ? glyphStrip(0x1F3A48, true)
                : blank(IMAGE_SIZES[i][0], IMAGE_SIZES[i][1], i == 26 ? 0xC8C8C8
                    : i == 25 || i == 31 ? 0x333333 : 0xFFFFFF)));
        }
        int total = Arrays.stream(PART_SIZES).sum();
        // Offsets in the archive count from the end of its header, and the whole archive is
        // zero-padded to the five parts' total so that it splits exactly.
        byte[] archive = indexed(images, false, total);
        System.out.println("image archive: " + images.size() + " images in " + total + " bytes");
        return archive;
    }

    /**
     * A solid rectangle of the given RGB colour and size, used as the placeholder for art.
     */
    static BufferedImage blank(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        return image;
    }

    /**
     * Draws each GLYPHS character in its own cell of the width table, on a transparent strip 14
     * pixels high. A reader can therefore cut glyph i at the sum of the widths before it.
     */
    static BufferedImage glyphStrip(int rgb, boolean bold) {
        int[] widths = bold ? BOLD_WIDTHS : PLAIN_WIDTHS;
        BufferedImage strip = new BufferedImage(Arrays.stream(widths).sum(), 14,
            BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = strip.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(rgb));
        Font font = new Font("DejaVu Sans", bold ? Font.BOLD : Font.PLAIN, 12);
        // x is the left edge of cell i. It advances by the cell width even for the \0 cells, which
        // stay empty.
        for (int i = 0, x = 0; i < widths.length; x += widths[i++]) {
            char c = GLYPHS.charAt(i);
            if (c == 0) {
                continue;
            }
            String s = String.valueOf(c);
            // The character's natural width at 12 points decides whether it fits its cell.
            int advance = g.getFontMetrics(font).stringWidth(s);
            // Accents (76-80) sit high in their cell, so they can be drawn over a letter.
            int baseline = (i >= 76 && i <= 79) ? 9 : 11;
            // A child graphics clipped to the cell, with its origin at the cell's left edge, so
            // drawing cannot spill into the next cell.
            Graphics2D cell = (Graphics2D) g.create(x, 0, widths[i], 14);
            cell.setFont(font);
            // A glyph wider than its cell is squeezed horizontally to exactly the cell width. A
            // narrower one is centred: a 6-pixel glyph in an 8-pixel cell starts at x 1.
            if (advance > widths[i]) {
                cell.scale((double) widths[i] / advance, 1.0);
                cell.drawString(s, 0, baseline);
            } else {
                cell.drawString(s, (widths[i] - advance) / 2, baseline);
            }
            cell.dispose();
        }
        g.dispose();
        return strip;
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Each image is stored as a complete PNG file, so an entry's size is known only after
        // encoding.
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    /**
     * A 16-bit count N of offsets, N 32-bit offsets, then the entries; the last offset marks the
     * end. Offsets count from the start of the file or from the end of the header.
     */
    static byte[] indexed(List<byte[]> entries, boolean fromStart, int padTo) {
        // There is one more offset than there are entries, so the last offset marks the end and
        // each entry's length is the difference between two neighbouring offsets.
        int count = entries.size() + 1;
        // Two entries of 10 and 20 bytes give count 3 and a 14-byte header. Their offsets are 0,
        // 10 and 30 from the header's end, or 14, 24 and 44 from the start.
        int header = 2 + 4 * count;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The count and the offsets are written low byte first; ByteArrayOutputStream.write keeps
        // only the low 8 bits of each shifted value.
        out.write(count & 0xFF);
        out.write(count >> 8);
        int offset = fromStart ? header : 0;
        for (int i = 0; i < count; i++) {
            for (int shift = 0; shift < 32; shift += 8) {
                out.write(offset >> shift);
            }
            if (i < entries.size()) {
                offset += entries.get(i).length;
            }
        }
        for (byte[] entry : entries) {
            out.write(entry, 0, entry.length);
        }
        // A padTo of 0 means no padding. Otherwise the output must fit within padTo bytes, and it
        // is zero-filled up to that size.
        if (padTo > 0) {
            if (out.size() > padTo) {
                throw new IllegalStateException("archive is " + out.size() + " bytes, over " + padTo);
            }
            return Arrays.copyOf(out.toByteArray(), padTo);
        }
        return out.toByteArray();
    }

    // ---- sounds ----

    static byte[] soundBank() {
        // 25 tracks, each a single note, rising one semitone at a time from pitch 60 to 84. Their
        // offsets count from the start of the file.
        List<byte[]> tracks = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            tracks.add(midi(60 + i));
        }
        return indexed(tracks, true, 0);
    }

    // A format 0 MIDI file with one short note.
    static byte[] midi(int pitch) {
        // Track events: a note-on at delta 0 with velocity 0x50 on channel 0, a note-off 24 ticks
        // later, then the end-of-track meta event.
        byte[] events = {0x00, (byte) 0x90, (byte) pitch, 0x50, 0x18, (byte) 0x80, (byte) pitch, 0x00,
            0x00, (byte) 0xFF, 0x2F, 0x00};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("MThd".getBytes(StandardCharsets.US_ASCII));
        // Header chunk: length 6, format 0, one track and 96 ticks per quarter note, so the
        // 24-tick note is a sixteenth note.
        out.writeBytes(new byte[] {0, 0, 0, 6, 0, 0, 0, 1, 0, 96});
        out.writeBytes("MTrk".getBytes(StandardCharsets.US_ASCII));
        // The track length goes in the last byte only, which is enough because events is 12 bytes
        // long.
        out.writeBytes(new byte[] {0, 0, 0, (byte) events.length});
        out.writeBytes(events);
        return out.toByteArray();
    }

    // ---- the page script ----

    static final ByteArrayOutputStream script = new ByteArrayOutputStream();

    /**
     * Writes a 16-bit value, low byte first.
     */
    static void word(int value) {
        script.write(value & 0xFF);
        script.write(value >> 8);
    }

    /**
     * A page is a title record, then one text record per text, then a zero word. A record's word
     * holds the record's length in the bits above the low three, and its type in those three bits:
     * 1 for a title, 2 for a text. The title "Advice" gives (6 + 5) << 3 | 1 = 89, where the 5
     * counts the kind byte and the four zeros after the title.
     */
    static void page(int kind, String title, String... texts) {
        byte[] bytes = title.getBytes(StandardCharsets.ISO_8859_1);
        word((bytes.length + 5) << 3 | 1);
        script.writeBytes(bytes);
        script.writeBytes(new byte[] {(byte) kind, 0, 0, 0, 0});
        for (String text : texts) {
            // ISO-8859-1 gives one byte per character, so the length equals the character count.
            // The 16-bit word limits one record to 8186 bytes of text.
            bytes = text.getBytes(StandardCharsets.ISO_8859_1);
            word((bytes.length + 5) << 3 | 2);
            script.writeBytes(bytes);
            script.writeBytes(new byte[5]);
        }
        word(0);
    }

    /**
     * Like page with kind 2, but each statement is a type-5 record with no padding bytes, so its
     * length is just the text's. A 20-byte statement gives 20 << 3 | 5 = 165.
     */
    static void questionPage(String title, String[] questions) {
        byte[] bytes = title.getBytes(StandardCharsets.ISO_8859_1);
        word((bytes.length + 5) << 3 | 1);
        script.writeBytes(bytes);
        script.writeBytes(new byte[] {2, 0, 0, 0, 0});
        for (String question : questions) {
            bytes = question.getBytes(StandardCharsets.ISO_8859_1);
            word(bytes.length << 3 | 5);
            script.writeBytes(bytes);
        }
        word(0);
    }

    static byte[] pageScript() {
        script.reset();
        script.writeBytes(new byte[] {0x60, (byte) 0x97, (byte) 0xE1, (byte) 0xAD, 0, 0, 0, 0});
        int questionCount = 0;
        // Pages are written in the order a full test shows them. First comes the introduction.
        // Each section then gets its opening page, one question page per factor, a date page of
        // kind 12 and an advice page of kind 13 with three level texts. The results pages follow.
        page(1, "Introduction", "The test has five sections: your diet, your health, your state of"
            + " mind, your work and your personal life.\r\n\r\nRead each statement and move the"
            + " slider to the right if you agree, or to the left if you disagree. Press 5 or the"
            + " select key to go on.");
        for (int s = 0; s < 5; s++) {
            page(1, SECTIONS[s], SECTION_INTROS[s]);
            for (int f = SECTION_STARTS[s]; f < SECTION_STARTS[s + 1]; f++) {
                questionPage(FACTORS[f], QUESTIONS[f]);
                questionCount += QUESTIONS[f].length;
            }
            page(12, SECTIONS[s], "date");
            page(13, "Advice",
                "Well done! This part of your life gives you little stress. Keep it this way.",
                "This part of your life gives you some stress. The results will show you where.",
                "This part of your life is a real source of stress. Read the advice that follows.");
        }
        // The statements add up to 7 + 28 + 43 + 34 + 17 = 129 over the five sections, so any edit
        // to QUESTIONS that changes this total stops generation.
        if (questionCount != 129) {
            throw new IllegalStateException(questionCount + " questions");
        }
        // After the test come the results introduction (5) and the general result (6). Then the
        // progress page (15) with its five texts, and the general advice (7) with six levels.
        page(5, "Results", "You have answered every question.\r\n\r\nYour results are ready:"
            + " first your general result, then the result of each section, the advice for"
            + " each topic and a summary.");
        page(6, "General Result", "The dial shows your general stress level.");
        page(15, "Progress", PROGRESS);
        page(7, "General Advice",
            "Excellent! You live a very balanced life. Keep your good habits.",
            "Very good. Stress has little hold on you. Watch the few weak points below.",
            "Good. You cope with stress, but some parts of your life need care.",
            "Stress is building up. Read the advice of each section and start with small changes.",
            "You are under a lot of stress. Make time for yourself and ask others for help.",
            "Your stress level is very high. Talk to a doctor and to the people close to you.");
        // Each section gets a result page (8), a progress page (15) and an advice page (9) with
        // four levels, followed by one page of kind 3 per factor.
        for (int s = 0; s < 5; s++) {
            page(8, SECTIONS[s], "date");
            page(15, SECTIONS[s], PROGRESS);
            page(9, "Advice",
                "This part of your life is a strength. Keep it up.",
                "This part of your life is mostly fine. A few points could be better.",
                "This part of your life adds to your stress. Look at the topics below.",
                "This part of your life is a major source of stress. Act on the advice below.");
            for (int f = SECTION_STARTS[s]; f < SECTION_STARTS[s + 1]; f++) {
                List<String> entries = new ArrayList<>();
                // The diet's page opens with four level texts and every other factor's page with
                // two. Then come three entries per statement: the statement after a line break
                // with its '*' removed, the text for a good answer, and the text for a stressful
                // one. The diet's page thus holds 4 + 3 × 7 = 25 entries.
                if (f == 0) {
                    entries.add("Your diet is very healthy.");
                    entries.add("Your diet is fairly good.");
                    entries.add("Your diet could be better. " + TIPS[f]);
                    entries.add("Your diet is poor and adds to your stress. " + TIPS[f]);
                } else {
                    entries.add(FACTORS[f] + " is not a source of stress for you.");
                    entries.add(FACTORS[f] + " adds to your stress. " + TIPS[f]);
                }
                for (String question : QUESTIONS[f]) {
                    entries.add("\r\n" + (question.startsWith("*") ? question.substring(1) : question));
                    entries.add("Your answer is the best one. Keep it this way.");
                    entries.add("Your answer shows stress here. " + TIPS[f]);
                }
                page(3, FACTORS[f], entries.toArray(new String[0]));
            }
        }
        // The summary lists each section's heading, followed by the diet's seven items or by one
        // tip line per factor. That makes 5 + 7 + 34 = 46 entries, the number of summary codes
        // ScoringTest expects from computeResults.
        List<String> todo = new ArrayList<>();
        for (int s = 0; s < 5; s++) {
            todo.add(SECTION_TODO[s]);
            if (s == 0) {
                todo.addAll(Arrays.asList(DIET_TODO));
            } else {
                for (int f = SECTION_STARTS[s]; f < SECTION_STARTS[s + 1]; f++) {
                    todo.add("- " + FACTORS[f] + ": " + TIPS[f]);
                }
            }
        }
        page(10, "Summary", todo.toArray(new String[0]));
        System.out.println("page script: " + script.size() + " bytes");
        return script.toByteArray();
    }

    /**
     * Section names, also used as the titles of each section's opening, closing and result pages.
     */
    static final String[] SECTIONS = {"Your Diet", "Your Health", "State of Mind", "Work", "Personal Life"};

    /**
     * Section s covers factors from SECTION_STARTS[s] up to, but not including, SECTION_STARTS[s +
     * 1]; the extra last entry, 35, closes the fifth section.
     */
    static final int[] SECTION_STARTS = {0, 1, 8, 20, 30, 35};

    static final String[] SECTION_INTROS = {
        "Let us start with what you eat and drink. A good diet helps your body handle stress.",
        "Now a few statements about your health, your sleep and your body.",
        "This section is about your moods, your thoughts and how you feel about yourself.",
        "Now let us look at your job, the people you work with and your workload.",
        "The last section is about your partner, your family, your friends and your money."
    };

    /**
     * The texts of every progress page, the general one and those of each section.
     */
    static final String[] PROGRESS = {
        "Much better than last time. Well done!",
        "Better than last time. Keep going.",
        "About the same as last time.",
        "Worse than last time. Look at the advice again.",
        "Much worse than last time. Take the advice seriously."
    };

    /**
     * The section headings of the summary page, in section order.
     */
    static final String[] SECTION_TODO = {
        "Improve your diet:", "Look after your health:", "Care for your state of mind:",
        "Reduce your stress at work:", "Look after your personal life:"
    };

    /**
     * The diet's summary items. Only the diet lists items of its own instead of one tip line per
     * factor.
     */
    static final String[] DIET_TODO = {
        "- Eat breakfast every morning.", "- Eat fruit and vegetables every day.",
        "- Drink less coffee.", "- Drink more water.", "- Cut down on fast food and sweets.",
        "- Eat at regular times.", "- Do not skip meals."
    };

    /**
     * 35 factor names, indexed like TIPS and QUESTIONS. Some names repeat across sections, and
     * each repeat is still a separate factor.
     */
    static final String[] FACTORS = {
        "Your Diet", "Tiredness", "Nervousness", "Self-care", "Support", "Fitness",
        "Self-esteem", "Symptoms", "Happiness", "Optimism", "Sharing Feelings", "Self-esteem",
        "Support", "Ability to Relax", "Self-confidence", "Energy", "Tiredness", "Focus",
        "Self-control", "Memory", "Satisfaction", "Your Boss", "Workplace", "Recognition",
        "Energy", "Self-confidence", "Work colleagues", "Workload", "Tiredness", "Change",
        "Love Life", "Family", "Friends", "Finance", "Changes"
    };

    /**
     * One tip per factor, appended to the stressful answers on the result pages and to the summary
     * lines.
     */
    static final String[] TIPS = {
        "Eat regular, balanced meals.",
        "Go to bed at the same time every night.",
        "Breathe slowly and deeply when you feel tense.",
        "Set aside some time for yourself every week.",
        "Tell the people close to you how you feel.",
        "Take a brisk walk every day.",
        "Notice what you like about yourself.",
        "See a doctor if the pain goes on.",
        "Do something you enjoy every day.",
        "Look for the good side of each problem.",
        "Share your worries with someone you trust.",
        "Be as kind to yourself as you are to others.",
        "Spend more time with people who care about you.",
        "Learn a way to relax and use it every day.",
        "Set small goals and be proud when you reach them.",
        "Move more and eat well to gain energy.",
        "Rest more and cut down on late nights.",
        "Do one thing at a time and take short breaks.",
        "Count to ten before you react.",
        "Write things down and keep a simple routine.",
        "Think about what you would like to change in your job.",
        "Talk openly with your boss about your work.",
        "Make your place of work as pleasant as you can.",
        "Tell others what you have done.",
        "Plan your day so you do not run out of energy.",
        "Ask for training where you feel unsure.",
        "Be friendly and open with your colleagues.",
        "Plan your tasks and learn to say no.",
        "Take your breaks and leave work on time.",
        "Ask for clear information about changes.",
        "Make time for your partner and talk openly.",
        "Plan time with your family and share the tasks.",
        "Call or meet a friend this week.",
        "Keep a budget and spend less than you earn.",
        "Give yourself time to get used to new things."
    };

    // A '*' marks a statement worded the other way round: agreeing with it shows stress.
    static final String[][] QUESTIONS = {
        {"I eat breakfast every morning.", "I eat fruit or vegetables every day.",
            "*I drink more than three cups of coffee a day.", "I drink plenty of water during the day.",
            "*I often eat fast food or sweet snacks.", "I take my meals at regular times.",
            "*I often skip meals when I am busy."},
        {"I wake up feeling rested.", "*I feel tired during most of the day.",
            "I sleep at least seven hours a night.", "I fall asleep easily.",
            "*I need a nap to get through the day.", "I have enough energy for my evenings."},
        {"*I feel nervous for no clear reason.", "*My hands shake or sweat when I am under pressure.",
            "I stay calm when things go wrong."},
        {"I make time for myself every week.", "I see a doctor when I feel unwell.",
            "*I smoke or drink alcohol to calm down.", "I take short breaks during a busy day.",
            "I spend time outdoors every week.", "I take care of my appearance."},
        {"I have someone to talk to about my health.", "People close to me notice when I am unwell.",
            "I ask for help when I need it."},
        {"I exercise at least three times a week.", "I walk or cycle instead of driving when I can.",
            "*I get out of breath climbing stairs."},
        {"I like the way I look.", "I feel good about my body.",
            "*I compare myself with others and feel worse.", "I accept compliments easily."},
        {"*I often have headaches.", "*I have stomach aches or indigestion.",
            "*My neck or back is often stiff."},
        {"I feel happy most of the time.", "I enjoy the small things in life.", "I laugh often."},
        {"I expect good things to happen.", "*I think the worst will happen.",
            "I see problems as challenges.", "I look forward to the future."},
        {"I talk about my feelings with others.", "*I keep my worries to myself.",
            "I can show when I am upset."},
        {"I believe in my own worth.", "*I am very hard on myself.", "I am proud of what I have done."},
        {"I have friends I can count on.", "Someone listens to me when I feel low.",
            "*I feel alone with my problems."},
        {"I can relax when I want to.", "*I find it hard to switch off after a busy day.",
            "I have a hobby that helps me unwind."},
        {"I trust my own decisions.", "I speak up in a group.",
            "*I worry about what others think of me.", "I try new things without fear."},
        {"I feel full of energy.", "I get things done without much effort.", "*I feel slow and heavy.",
            "I am keen to start each day."},
        {"*I feel worn out.", "*Small tasks feel like hard work.", "I recover quickly after a hard day.",
            "*I feel tired even after a long sleep.", "I have the strength to do what I want."},
        {"I can keep my mind on one task.", "*My thoughts wander when I read.", "I finish what I start."},
        {"I keep my temper when I am annoyed.", "*I snap at people for small things.",
            "I think before I act.", "*I eat or shop more when I am upset.", "I can wait for what I want."},
        {"I remember names and dates easily.", "*I forget where I put things.",
            "*I forget what I was about to say."},
        {"I like my job.", "My work is interesting.", "I am paid fairly for my work.",
            "My job matches my skills.", "*I think about leaving my job.",
            "I would choose the same job again."},
        {"My boss treats me fairly.", "My boss listens to my ideas.",
            "*My boss puts too much pressure on me."},
        {"My workplace is quiet and pleasant.", "I have the tools I need to do my job.",
            "*My journey to work is long and tiring."},
        {"My work is appreciated.", "I get credit for my ideas.", "*Others take the praise for my work."},
        {"I have energy left at the end of the work day.", "*I feel drained after work.",
            "I can keep a steady pace at work."},
        {"I feel sure of my skills at work.", "I take on new tasks with confidence.",
            "*I fear making mistakes at work.", "I can say no to extra work."},
        {"I get on well with my colleagues.", "My colleagues help me when I need it.",
            "*There are many conflicts at work."},
        {"I can finish my work in normal hours.", "*I take work home.", "*I have too many deadlines."},
        {"*I feel tired at work.", "*I find it hard to stay awake in meetings.",
            "I feel fresh at the start of my work day."},
        {"I cope well with changes at work.", "*I worry about losing my job.",
            "I am told about changes in good time."},
        {"I am happy with my love life.", "My partner and I talk openly.", "*We argue often."},
        {"I get on well with my family.", "I spend enough time with my family.",
            "*My family makes too many demands on me."},
        {"I see my friends often.", "I can call a friend at any time.", "I make new friends easily.",
            "*I have lost touch with my friends."},
        {"I have enough money for my needs.", "I save some money every month.",
            "*I worry about paying my bills.", "*I have debts that trouble me."},
        {"*I have moved home in the last year.", "*Someone close to me has been ill or died recently.",
            "I adapt easily to changes in my life."}
    };
}
