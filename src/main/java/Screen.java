/*
 * Holds up to seventy MenuItem entries for one window and paints them, first into a shared 240x298
 * off-screen buffer kept in StressTestCanvas.images[38], then onto the supplied Graphics.
 * activate() picks an initial highlight and rebuilds that buffer with background, title, soft-key
 * labels and every item. Each draw() call advances timed effects (item blinks, a horizontal swap
 * between two items, a slide-in item, a swinging dial needle and blinking icons) and repaints only
 * the regions whose bits are set in dirtyFlags. handleInput() turns key bitmasks into integer
 * result codes and moves the highlight, starts swaps or scrolls the items. Items must be added
 * with addItem, after windowId is set, before activate is called.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Screen
{

    /**
     * Layout rectangle; its edges are the offsets for the title, the soft-key row, the scrollbar
     * and the scroll limits.
     */
    public ScreenArea bounds;

    /**
     * Font for the title on non-dialog windows and for the soft-key labels; the font field below
     * is used for dialog titles, the progress title and the dial percentage.
     */
    private int fontId;
    private int font = StressTestCanvas.defaultStyle;

    /**
     * Selects the layout and behaviour in almost every method; ids 0 to 50 are ordinary windows,
     * and all other values, negatives included, count as dialogs in isDialogWindow.
     */
    public int windowId = 0;

    /**
     * Indexed by StressTestCanvas.currentSection on window 2; each value picks the background
     * colour in activate and is also passed to getImage, so currentSection must stay between 0 and
     * 4.
     */
    private int itemIds[] = {15, 16, 17, 18, 19};
    public String title = null;


    /**
     * Bit set of pending repaints: 1 full copy of the buffer, 2 selection band, 4 icons, 8
     * slide-in strip, 0x10 dial, 0x20 footer, 0x40 header. draw clears each of these after
     * painting it; 0x80 is only set by addItem and marks that items overflow, which enables the
     * scrollbar.
     */
    public char dirtyFlags = '\0';


    /**
     * Picks the soft-key label set in activate and which keys yield result codes 1, 2 or 5 in
     * handleInput.
     */
    public char keyHint = 'd';


    /**
     * Fixed seventy slots; only the first itemCount are filled, and the rest are null.
     */
    private MenuItem items[] = null;

    public int itemCount = 0;
    /**
     * 0 when no swap runs, otherwise 1 or -1 for the direction the swap was started in; several
     * input branches are blocked while it is non-zero.
     */
    private int swapMode = 0;
    private int swapFrom = 0;
    private int swapTo = 0;
    /**
     * Time of the last swap step; draw advances the swap only after more than 20 ms.
     */
    private long swapTimeMillis = 0L;


    /**
     * Static, so it is shared by every Screen; it limits scrolling from held keys to one step per
     * 400 ms.
     */
    public static long lastScrollMillis = 0L;

    // Dial animation state
    private int targetTilt = 0;
    /**
     * Needle tip offset from the dial centre (120, 201); y grows upward, so it is subtracted when
     * drawing.
     */
    private int dialX = 0;
    private int dialY = 0;
    /**
     * Offsets of the two needle base corners, kept small so the needle tapers from a narrow base.
     */
    private int dialSpanX = 0;
    private int dialSpanY = 0;
    /**
     * Needle angle in degrees, kept between -90 and 90; angleSpeed is added each step and
     * angleAccel, 3 or 4 in either sign, changes the speed.
     */
    private int angle = 0;
    private int angleSpeed = 0;
    private int angleAccel = 0;
    /**
     * Lower limit the needle may not cross; each bounce off it raises it by one, which damps the
     * swinging.
     */
    private int angleFloor = -90;
    /**
     * Time of the last dial step; draw steps the needle only after more than 50 ms while animating
     * is true.
     */
    private long animStartMillis = 0L;
    private boolean animating = false;

    /**
     * Value shown once the needle settles: 100 minus the score passed to setScore.
     */
    private int percent = 0;
    /**
     * dialX captured before each step; draw uses it to choose which part of the dial image to
     * show.
     */
    private int displayAngle = 0;


    /**
     * True while the slide-in item of window 2 is still moving left towards its resting place.
     */
    public boolean followActive = false;

    private long followTimeMillis = 0L;

    /**
     * followMin is the resting area of the slide-in item, followBounds the area it currently
     * occupies.
     */
    private ScreenArea followMin;
    private ScreenArea followBounds;


    /**
     * Start of the current blink phase; blinkOn marks the short phase in which image 5 replaces
     * image 33.
     */
    private long blinkTimeMillis = 0L;
    private boolean blinkOn = false;


    /**
     * The icon cycle alternates two effects: secondIconOn shows image 6 for 200 ms, while
     * iconFrame set to 1 or 2 animates image 7 for one second; iconToggle decides which comes
     * next.
     */
    private boolean secondIconOn = false;
    private long iconTimeMillis = 0L;
    private char iconFrame = '\0';
    private boolean iconToggle = false;


    /**
     * When true, items[1].value is mirrored as 6 minus the value before the overlay images are
     * chosen, so 1 and 5 swap, 2 and 4 swap, and 3 stays.
     */
    public static boolean reversedScale = false;
    public static boolean testActive = false;

    /**
     * Leaves windowId at 0; callers that need another window must set it before addItem, because
     * the slide-in setup there checks it.
     */
    public Screen(ScreenArea bounds, String title, char keyHint, int fontId)
    {
        this.bounds = bounds;
        this.title = title;
        this.keyHint = keyHint;
        this.fontId = fontId;
        this.items = new MenuItem[70];

        for (int i = 0; i < 70; i++) {
            this.items[i] = null;
        }
        this.itemCount = 0;
    }


    /**
     * Returns null for indexes outside 0 to 69 and for unused slots, which stay null.
     */
    public final MenuItem getItem(int idx)
    {
        if (idx < 0 || idx >= 70)
            return null;
        return this.items[idx];
    }

    /**
     * With reset set it aims the needle at a target derived from the score and starts it at -90;
     * otherwise it performs one physics step of the needle. Example: a score of 30 gives percent
     * 70 and tiltIndex 70*36/100 = 25, which is at least 18, so targetTilt = 5*(25-18) = 35; a
     * score of 80 gives percent 20, tiltIndex 7 and targetTilt = -5*(18-7) = -55.
     */
    public final void setScore(int percent, boolean reset)
    {
        // Indexed from 0 to 18, one entry per 5 degrees of |angle|; reading entries i and 18-i
        // gives the horizontal and vertical parts of the needle, and entry 18 (35) is the divisor
        // in the base offsets.
        char sineTable[] = new char[]{0, 3, 6, 9, 12, 15, 17, 20, 22, 25, 27, 29, 30, 32, 33, 34, 34, 35, 35};
        int tiltIndex;

        if (reset)
        {
            StressTestCanvas.playSound(8);
            this.percent = 100 - percent;
            tiltIndex = (this.percent * 36) / 100;

            if (tiltIndex < 18) {
               this.targetTilt = -5 * (18 - tiltIndex);
            } 
            else {
                tiltIndex -= 18;
                this.targetTilt = 5 * tiltIndex;
            }

            // Starting pose: tip at (-35, 0), so the needle points straight left, with base
            // offsets (0, -5); unlike later steps it is not scaled by 140/100.
            this.dialX = -sineTable[18];
            this.dialY = sineTable[0];
            this.dialSpanX = (5 * this.dialY) / 35;
            this.dialSpanY = (5 * this.dialX) / 35;

            this.angle = -90;
            this.angleSpeed = 0;
            this.angleAccel = 3;

            this.animStartMillis = System.currentTimeMillis();
            this.animating = true;
        } 
        else 
        {
            int sign;
            // Moving forward: keep the current acceleration, and if that stops the needle, switch
            // to pulling backward at -3 and apply it once more.
            if (this.angleSpeed > 0)
            {
                this.angleSpeed += this.angleAccel;
                if (this.angleSpeed <= 0) {
                    this.angleAccel = -3;
                    this.angleSpeed += this.angleAccel;
                }
            } 
            else 
            {
                // At rest above the target the needle is pulled backward.
                if (this.angleSpeed == 0 && this.angle > this.targetTilt) {
                    this.angleAccel = -3;
                }

                this.angleSpeed += this.angleAccel;
                // When the speed turns positive the needle is pushed forward at +3, and the
                // current angle becomes the floor it may not fall below again.
                if (this.angleSpeed > 0) {
                    this.angleAccel = 3;
                    this.angleSpeed += this.angleAccel;
                    this.angleFloor = this.angle;
                }
            }

            // Below the target: advance, and once the target is reached or passed brake with -4.
            if (this.angle < this.targetTilt) {
                this.angle += this.angleSpeed;
                if (this.angle >= this.targetTilt)
                {
                   this.angleAccel = -4;
                   this.angleSpeed += this.angleAccel;
                }
            } 
            else 
            {
                // At or above the target: a forward-moving needle sitting exactly on the target
                // brakes first; if the step drops below the target, push back with +4.
                if (this.angle == this.targetTilt && this.angleSpeed > 0) {
                    this.angleAccel = -4;
                    this.angleSpeed += this.angleAccel;
                }

                this.angle += this.angleSpeed;
                if (this.angle < this.targetTilt) {
                    this.angleAccel = 4;
                    this.angleSpeed += this.angleAccel;
                }
            }

            // Hitting either end stop clamps the angle and reverses the speed, so the needle
            // rebounds.
            if (this.angle > 90) {
                this.angle = 90;
                this.angleSpeed = -this.angleSpeed;
                this.angleAccel = -3;
            } 
            else if (this.angle < -90) {
                this.angle = -90;
                this.angleSpeed = -this.angleSpeed;
                this.angleAccel = 3;
            }

            // Falling to or below the floor bounces the needle just above it and raises the floor
            // by one for the next bounce.
            if (this.angle <= this.angleFloor) {
                this.angle = ++this.angleFloor;
                this.angleSpeed = -this.angleSpeed;
                this.angleAccel = 3;
            }

            // Settles once |speed| is at most 3 and the angle is within 7 degrees of the target,
            // snapping to the target and ending the animation.
            if (this.angleSpeed * this.angleSpeed < 10 && (this.angle - this.targetTilt) * (this.angle - this.targetTilt) < 50) {
                this.angle = this.targetTilt;
                this.animating = false;
            }

            // Java division truncates toward zero, so angle -37 gives -37/5 = -7 and tiltIndex 7;
            // then dialX = -20 and dialY = sineTable[11] = 29, the base offsets are 5*29/35 = 4
            // and 5*(-20)/35 = -2, and the tip is scaled to -28 and 40.
            sign = 1;
            if (this.angle < 0)
            {
                sign = -1;
            }

            tiltIndex = sign * (this.angle / 5);
            this.dialX = sign * sineTable[tiltIndex];
            this.dialY = sineTable[18 - tiltIndex];
            // The base offsets come from the unscaled values, so only the tip grows by 140/100.
            this.dialSpanX = (5 * this.dialY) / 35;
            this.dialSpanY = (5 * this.dialX) / 35;
            this.dialX *= 140;
            this.dialX /= 100;
            this.dialY *= 140;
            this.dialY /= 100;
        }
    }


    /**
     * True for any id below 0 or above 50.
     */
    public final boolean isDialogWindow()
    {
        return !(windowId >= 0 && windowId <= 50);
    }

    /**
     * Maps an id to image index 0, 12 or 13; activate draws that image as the dialog header and
     * picks its position from the result, and ids not listed fall back to 0.
     */
    public final int getHeaderImageIndex()
    {
        int imageIdx = 0;

        switch (windowId)
        {
            case 100:
            case 102:
            case 113:
            case 114:
                imageIdx = 0;
                break;
            case -11: 
            case -6: 
            case -5: 
            case -4: 
            case -3: 
            case -2: 
            case 106: 
            case 107: 
            case 108:
                imageIdx = 12;
                break;
            case -1:
            case 101:
            case 103:
            case 104:
            case 105:
            case 109:
            case 110:
            case 111:
            case 112:
            case 115:
                imageIdx = 13;
                break;
            default:
                imageIdx = 0;
                break;
        }
        return imageIdx;
    }

    /**
     * Order matters: timed updates run first and set dirty bits, then the regions are painted in a
     * fixed order. The full buffer copy comes first so that the later partial regions (header,
     * footer, dial, slide-in strip, selection band, icons) are drawn over it.
     */
    public final void draw(Graphics g)
    {
        long now = System.currentTimeMillis();
        // Every item of type 5 is handed the current time so it can advance its own blink.
        for (int i = 0; i < itemCount; i++)
            if (items[i].type == '\005')
                items[i].updateBlink(now);

        // One swap step per call at most, and only after more than 20 ms; each step moves both
        // items 20 px.
        if (swapMode != 0 && now - swapTimeMillis > 20L)
        {
            updateSwap();
            swapTimeMillis = now;
        }
        // The slide-in item moves 20 px left per step. Starting 240 px right of its rest position
        // it reaches the rest position exactly on step 12, but since the test is strictly
        // less-than, step 13 overshoots and the area snaps to followMin, after which both fields
        // refer to the same object.
        if (followActive && windowId == 2 && now - followTimeMillis > 20L)
        {
            followTimeMillis = now;
            followBounds.move(-20, 0);
            if (followBounds.left < followMin.left)
            {
                followBounds = followMin;
                followActive = false;
            }
            items[0].setArea(followBounds);
            dirtyFlags |= 8;
        }
        // displayAngle gets dialX from before the step, so the dial image region lags the needle
        // by one step.
        if (animating && now - animStartMillis > 50L)
        {
            displayAngle = dialX;
            setScore(0, false);
            animStartMillis = now;
            dirtyFlags |= 0x10;
        }
        // For windows 2, 100, 102, 113 and 114 image 5 flashes for just over 30 ms after each
        // pause of more than two seconds.
        if (windowId == 2 || windowId == 100 || windowId == 102 || windowId == 113 || windowId == 114)
        {
            if (blinkOn)
            {
                if (now - blinkTimeMillis > 30L)
                {
                    blinkOn = false;
                    dirtyFlags |= 4;
                }
            } else
            if (now - blinkTimeMillis > 2000L)
            {
                blinkOn = true;
                blinkTimeMillis = now;
                dirtyFlags |= 4;
            }
            // During the iconFrame phase the frame alternates every 250 ms: 300 ms in, 300/250 = 1
            // and 1%2 = 1 give frame 2; 600 ms in, 2%2 = 0 gives frame 1; after one second it
            // returns to 0.
            if (iconFrame > 0)
            {
                if (now - iconTimeMillis > 1000L) {
                    iconFrame = '\0';
                }
                else {
                    iconFrame = (char)(1L + (now - iconTimeMillis) / 250L % 2L);
                    dirtyFlags |= 4;
                }
            }
            else if (secondIconOn)
            {
                if (now - iconTimeMillis > 200L)
                {
                    secondIconOn = false;
                    dirtyFlags |= 4;
                }
            } 
            else if (now - iconTimeMillis > 6000L)
            {
                iconToggle = !iconToggle;
                if (iconToggle)
                    secondIconOn = true;
                else
                    iconFrame = '\001';
                iconTimeMillis = now;
                dirtyFlags |= 4;
            }
        }
        // Nothing to paint unless one of the seven repaint bits is set; 0x80 alone does not
        // trigger a repaint.
        if ((dirtyFlags & 1) == 0 && (dirtyFlags & 0x40) == 0 && (dirtyFlags & 2) == 0 && (dirtyFlags & 4) == 0 && (dirtyFlags & 8) == 0 && (dirtyFlags & 0x10) == 0 && (dirtyFlags & 0x20) == 0)
            return;
        // Each bit is cleared before its region is painted, so a bit set while painting waits for
        // the next call.
        if ((dirtyFlags & 1) != 0)
        {
            dirtyFlags &= -2;
            int i = 0;
            g.drawImage(StressTestCanvas.images[38], 0, 0, Graphics.LEFT | Graphics.TOP);
            // Progress bar for window 2. Items from the start of the current section (the previous
            // section's end, or 0) up to currentItem count as completed; total adds the rest up to
            // this section's end. The filled width shrinks as progress grows: completed 6,
            // answerIndex 1 and total 18 give 75 - 600/18 = 75 - 33 = 42 px, right-aligned in the
            // frame.
            if (windowId == 2)
            {
                int piece = StressTestCanvas.currentSection;
                if (piece > 0)
                    i = QuestionData.sectionEnds[piece - 1];
                piece = StressTestCanvas.currentItem;
                int completed = 0;
                int total = 0;
                for (int j = i; j < piece; j++)
                    completed += QuestionData.optionCounts[j];

                total = completed;
                for (int j = piece; j < QuestionData.sectionEnds[StressTestCanvas.currentSection]; j++)
                    total += QuestionData.optionCounts[j];

                int percent = 75 - (75 * (completed + StressTestCanvas.answerIndex + 1)) / total;
                g.setColor(0x555555);
                g.drawRect((bounds.right - 75) - 2 - 4, bounds.top + 13, 75 + 1, 3);
                g.fillRect((bounds.right - percent) - 1 - 4, bounds.top + 13, percent, 3);
                StressTestCanvas.drawText(title, (bounds.right - StressTestCanvas.textWidth(title, font)) - 4 - 1, bounds.top + 20, g, font);
            }
            // Scrollbar, drawn only when items overflow and the window is not 21. The track runs
            // from top+28 (top+42 on windows 110, 111, 112 and 115) to bottom-28; the thumb height
            // is track squared divided by content height, at least 5, so a 200 px track over 400
            // px of content gives a 100 px thumb. Its offset grows as the first item scrolls above
            // the track top, and once the last item fits above bottom-14 the thumb is pinned to
            // the track end.
            if ((dirtyFlags & 0x80) != 0 && windowId != 21)
            {
                g.setColor(0x555555);
                int scroll1 = bounds.top + 28;
                if (windowId == 110 || windowId == 111 || windowId == 112 || windowId == 115) {
                    scroll1 += 14;
                }
                int scroll2 = bounds.bottom - 28;

                int top = items[0].area.top;
                int bottom = items[itemCount - 1].area.bottom;
                g.drawRect(bounds.right - 3 - 1, scroll1, 3, scroll2 - scroll1);
                int scrollHeight = (scroll2 - scroll1) * (scroll2 - scroll1) / (bottom - top);
                if (scrollHeight < 5)
                    scrollHeight = 5;
                int scrollOffset = scroll1 + ((scroll1 - top) * ((scroll2 - scroll1) - scrollHeight)) / ((bottom - top) - (scroll2 - scroll1));
                if (bottom <= bounds.bottom - 14) {
                    scrollOffset = scroll2 - scrollHeight;
                }
                g.fillRect(bounds.right - 3 - 1, scrollOffset + 1, 3, scrollHeight);
            }
            // During a swap the copy is clipped to a 13 px row at the selected item, so only that
            // row is refreshed; the full 240x298 clip is restored afterwards.
            if (swapMode != 0) {
                int targetTop = bounds.top + items[selectedIndex()].area.top;
                g.setClip(20, targetTop, 200, 13);
            }
            int numItems = itemCount;
            for (int idx = 0; idx < numItems; idx++) {
                items[idx].paint(g, true);
            }
            if (swapMode != 0) {
                g.setClip(0, 0, 240, 298);
            }
        }
        // Header-only refresh: the top 28 px are restored from the buffer, then the progress bar
        // and title are redrawn by the same arithmetic as in the full repaint.
        if ((dirtyFlags & 0x40) != 0)
        {
            dirtyFlags &= -65;
            g.setClip(0, 0, 240, 28);
            g.drawImage(StressTestCanvas.images[38], 0, 0, Graphics.LEFT | Graphics.TOP);
            if (windowId == 2)
            {
                int piece = StressTestCanvas.currentSection;
                int compartmentIndex = 0;
                if (piece > 0) {
                    compartmentIndex = QuestionData.sectionEnds[piece - 1];
                }
                piece = StressTestCanvas.currentItem;
                int completed = 0;
                int total = 0;
                for (int idx = compartmentIndex; idx < piece; idx++) {
                    completed += QuestionData.optionCounts[idx];
                }
                total = completed;
                for (int idx = piece; idx < QuestionData.sectionEnds[StressTestCanvas.currentSection]; idx++) {
                    total += QuestionData.optionCounts[idx];
                }
                int progress = 75 - (75 * (completed + StressTestCanvas.answerIndex + 1)) / total;
                g.setColor(0x555555);
                g.drawRect((bounds.right - 75) - 2 - 4, bounds.top + 13, 75 + 1, 3);
                g.fillRect((bounds.right - progress) - 1 - 4, bounds.top + 13, progress, 3);
                StressTestCanvas.drawText(title, (bounds.right - StressTestCanvas.textWidth(title, font)) - 4 - 1, bounds.top + 20, g, font);
            }
            g.setClip(0, 0, 240, 298);
        }
        // Footer refresh for window 2: the footer image at y 265 and the last item are redrawn.
        if ((dirtyFlags & 0x20) != 0)
        {
            dirtyFlags &= -33;
            if (windowId == 2)
            {
                g.drawImage(StressTestCanvas.images[26], 0, 265, Graphics.LEFT | Graphics.TOP);
                items[itemCount - 1].paint(g, true);
            }
        }
        // Dial repaint for windows 6, 8 and 12. The visible part of images[20] follows
        // displayAngle: a non-positive value slides a fixed 68 px window left, a positive one
        // widens the region from x 60. Then the red needle is filled and outlined from its tip to
        // the two base corners around (120, 201), and the hub is drawn over it.
        if ((dirtyFlags & 0x10) != 0)
        {
            dirtyFlags &= -17;
            if (windowId == 6 || windowId == 8 || windowId == 12)
            {
                if (displayAngle <= 0) {
                    g.drawRegion(StressTestCanvas.images[20], displayAngle + 66 - 13, 26, 68, 70, 0, 120 + displayAngle - 23, bounds.top + 147, Graphics.LEFT | Graphics.TOP);
                }
                else {
                    g.drawRegion(StressTestCanvas.images[20], 60, 26, displayAngle + 18, 70, 0, 104, bounds.top + 147, Graphics.LEFT | Graphics.TOP);
                }
                g.setColor(0xFF0000);
                g.fillTriangle(120 + dialX, 201 - dialY, 120 + dialSpanX, 201 + dialSpanY, 120 - dialSpanX, 201 - dialSpanY);
                g.drawLine(120 + dialX, 201 - dialY, 120 + dialSpanX, 201 + dialSpanY);
                g.drawLine(120 + dialX, 201 - dialY, 120 - dialSpanX, 201 - dialSpanY);
                g.fillArc(116, 197, 9, 10, 0, 360);

                // percentage
                String percentInd = "";
                // While swinging, the angle maps onto 0 to 100: angle 0 shows 50% and angle 35
                // shows 125*10/18 = 69%; once settled the stored percent is shown.
                if (animating) {
                    percentInd = String.valueOf((90 + angle) * 10 / 18) + "%";
                }
                else {
                    percentInd =  "" + (percent);
                    percentInd = percentInd +  "%";
                }
                // Part of the dial image is drawn back behind the text first, so the previous
                // digits are covered before the new text is right-aligned to x 132.
                g.drawRegion(StressTestCanvas.images[20], 56, 70, 30, 12, 0, 103, bounds.top + 215, Graphics.LEFT | Graphics.TOP);
                StressTestCanvas.drawText(percentInd, 132 - StressTestCanvas.textWidth(percentInd, font), 216, g, font);
            }
        }
        // Slide-in strip: clipped to y 222 to 272, its background is redrawn from images[36] and
        // each type 4 item is repainted, on window 2 only.
        if ((dirtyFlags & 8) != 0)
        {
            dirtyFlags &= -9;
            g.setClip(0, 222, 240, 50);
            for (int idx = 0; idx < itemCount; idx++) {
                if (items[idx].type == '\004' && windowId == 2)
                {
                    g.drawImage(StressTestCanvas.images[36], 0, 217, Graphics.LEFT | Graphics.TOP);
                    items[idx].paint(g, true);
                }
            }
            g.setClip(0, 0, 240, 298);
        }
        // Selection band. The first type 8 item with state bit 1 set is recorded, and the inner
        // loop then records the last such item, which can be the same one; because it runs idx to
        // itemCount, the outer loop ends with it. The band spans from 5 px above the selected item
        // to 18 px below its bottom, with images at both ends and a line at each edge.
        if ((dirtyFlags & 2) != 0)
        {
            dirtyFlags &= -3;
            if (swapMode != 0)
            {
                int top = bounds.top + items[selectedIndex()].area.top + 4;
                g.setClip(20, top, 200, 13);
            }
            int currentSection = -1;
            int answerIdx = -1;
            for (int idx = 0; idx < itemCount; idx++)
            {
                if (items[idx].type == '\b' && (items[idx].state & 1) != 0)
                {
                    currentSection = idx;
                    for (; idx < itemCount; idx++)
                        if (items[idx].type == '\b' && (items[idx].state & 1) != 0)
                            answerIdx = idx;

                }
            }

            if (currentSection != -1 && answerIdx != -1)
            {
                int top = (bounds.top + items[selectedIndex()].area.top) - 5;
                int bottom = items[selectedIndex()].area.bottom + 5 + 14 - 1;
                g.setColor(0xFFD18C);
                g.fillRect(0, top, 240, bottom - top);
                if (items[currentSection].images[1] != -1) {
                    g.drawImage(StressTestCanvas.getImage(items[currentSection].images[1]), 0, top + 1, Graphics.LEFT | Graphics.TOP);
                }
                g.drawImage(StressTestCanvas.getImage(30), 14, ((top + bottom) - 17) / 2 - 2, Graphics.LEFT | Graphics.TOP);
                g.drawImage(StressTestCanvas.getImage(27), 223, ((top + bottom) - 17) / 2 - 2, Graphics.LEFT | Graphics.TOP);
                g.setColor(0x769A9B);
                g.drawLine(0, top, 240, top);
                g.drawLine(0, bottom, 240, bottom);
                items[currentSection].paint(g, true);
                items[answerIdx].paint(g, true);
            }
            if (swapMode != 0) {
                g.setClip(0, 0, 240, 298);
            }
        }
        // Icon area, at y offset 116 on window 2 and 104 elsewhere: image 5 while blinking, else
        // image 33, plus image 6 during the second-icon phase, and image 7 shifted right by 1 or 2
        // px during the frame phase, or image 34 at rest. On window 2 the last three are drawn
        // only when items[1].value is 3.
        if ((dirtyFlags & 4) != 0)
        {
            dirtyFlags &= -5;
            if (windowId == 2 || windowId == 100 || windowId == 102 || windowId == 113 || windowId == 114)
            {
                // begin icon on/off
                int ofs = 0;
                if (windowId == 2) {
                    ofs = 116;
                }
                else
                    ofs = 104;
                if (blinkOn) {
                    g.drawImage(StressTestCanvas.getImage(5), bounds.left + 40, bounds.top + ofs, Graphics.LEFT | Graphics.TOP);
                }
                else {
                    g.drawImage(StressTestCanvas.getImage(33), bounds.left + 40, bounds.top + ofs, Graphics.LEFT | Graphics.TOP);
                }
                if (secondIconOn && (windowId != 2 || windowId == 2 && items[1].value == 3)) {
                    g.drawImage(StressTestCanvas.getImage(6), bounds.left + 75, bounds.top + ofs, Graphics.LEFT | Graphics.TOP);
                }
                if (iconFrame > 0 && (windowId != 2 || windowId == 2 && items[1].value == 3)) {
                    g.drawImage(StressTestCanvas.getImage(7), bounds.left + 54 + (iconFrame), bounds.top + (ofs + 48), Graphics.LEFT | Graphics.TOP);
                }
                else if (windowId != 2 || windowId == 2 && items[1].value == 3)
                    g.drawImage(StressTestCanvas.getImage(34), bounds.left + 58, bounds.top + (ofs + 47), Graphics.LEFT | Graphics.TOP);
                if (windowId == 2)
                {
                    int choice1 = 0;
                    int choice2 = 0;
                    // The value, mirrored when reversedScale is set, picks two overlay images; 3
                    // or any value other than 1, 2, 4 and 5 leaves both at 0, so no overlay is
                    // drawn.
                    int choiceVal = items[1].value;
                    if (reversedScale) {
                        choiceVal = 6 - choiceVal;
                    }
                    switch (choiceVal)
                    {
                        case 1: 
                            choice1 = 3;
                            choice2 = 4;
                            break;

                        case 2: 
                            choice1 = 10;
                            choice2 = 11;
                            break;

                        case 4: 
                            choice1 = 8;
                            choice2 = 9;
                            break;

                        case 5: 
                            choice1 = 1;
                            choice2 = 2;
                            break;
                    }

                    // The first overlay covers the base icon only while no blink is showing; the
                    // second covers the resting image at the lower position.
                    if (!blinkOn && (!secondIconOn || choiceVal != 3))
                        if (choice1 > 0) {
                            g.drawImage(StressTestCanvas.getImage(choice1), bounds.left + 40, bounds.top + ofs, Graphics.LEFT | Graphics.TOP);
                        }

                    if (iconFrame == 0 || choiceVal != 3)
                        if (choice2 > 0)
                            g.drawImage(StressTestCanvas.getImage(choice2), bounds.left + 57, bounds.top + (ofs + 48), Graphics.LEFT | Graphics.TOP);
                }
            }
        }
        
    }

    /**
     * Items beyond the seventieth are silently dropped. Each accepted item gets a back-reference
     * to this Screen. On window 2 a type 4 item is moved 240 px right of its own area, which is
     * kept as the rest position, and starts sliding in. Any item reaching below bottom-14 sets the
     * overflow bit that enables the scrollbar and scrolling.
     */
    public final void addItem(MenuItem item)
    {

        if (itemCount < 70)
        {
            items[itemCount++] = item;
            item.form = this;
            if (windowId == 2 && item.type == '\004')
            {
                followMin = new ScreenArea(item.area);
                followBounds = new ScreenArea(followMin);
                followBounds.move(240, 0);
                items[itemCount - 1].setArea(followBounds);
                followTimeMillis = System.currentTimeMillis();
                followActive = true;
            }
            if (items[itemCount - 1].area.bottom > bounds.bottom - 14) {
                dirtyFlags |= 0x80;
            }
        }
    }

    /**
     * Detaches every item and empties the slots; dirty flags, timers and animation state are left
     * as they are.
     */
    public final void close()
    {
        for (int i = 0; i < itemCount; i++)
        {
            items[i].form = null;
            items[i] = null;
        }

        itemCount = 0;
    }


    /**
     * Index of the first highlighted item, or -1 when none is; during a swap two items are
     * highlighted and the lower index wins.
     */
    public final int selectedIndex()
    {

        for (int item = 0; item < this.itemCount; item++)
        {
            if (this.items[item].isHighlighted())
            {
                return item;
            }
        }

        return -1;
    }




    /**
     * Always requests a full copy on the next draw, but returns before rebuilding the buffer when
     * an item is already highlighted, so the first activation must find no highlight for the
     * background, title, labels and items to be drawn.
     */
    public final void activate(boolean refreshAll)
    {
        System.out.println("WindowID: " + windowId);
        dirtyFlags |= 1;

        if (selectedIndex() != -1) {
            return;
        }

        int highlightHint = -1;

        // Windows 100, 102, 105 and 108 restore a stored highlight from screenParams 0, 1, 2 and
        // 4; that value is used as an item index directly, and any other window highlights the
        // first item whose setHighlighted(true) returns true.
        switch (windowId)
        {
            case 100: 
                highlightHint = StressTestCanvas.screenParams[0];
                break;

            case 102: 
                highlightHint = StressTestCanvas.screenParams[1];
                break;

            case 105: 
                highlightHint = StressTestCanvas.screenParams[2];
                break;


            case 108: 
                highlightHint = StressTestCanvas.screenParams[4];
                break;
        }

        if (highlightHint >= 0) {
            items[highlightHint].setHighlighted(true);
        } else
        {
            for (int i = 0; i < itemCount; i++) {
                if (items[i].setHighlighted(true)) {
                    break;
                }
            }

        }

        // Restarts the blink and icon timers and clears image slots 23 and 22 for the windows that
        // show the icons.
        if (windowId == 2 || windowId == 100 || windowId == 102 || windowId == 113 || windowId == 114)
        {
            blinkTimeMillis = System.currentTimeMillis();
            iconTimeMillis = blinkTimeMillis + 1000L;

            StressTestCanvas.images[23] = null;
            StressTestCanvas.images[22] = null;
        }

        // Window 10: if the first item lies above top+28, all type 4 items move down by the gap so
        // the list starts at that line.
        if (windowId == 10)
        {
            int diff = (bounds.top + 28) - items[0].area.top;
            if (diff > 0)
            {
                for (int i = 0; i < itemCount; i++) {
                    if (items[i].type == '\004') {
                        items[i].area.move(0, diff);
                    }
                }
            }
        }


        // The buffer is created once and then shared and overwritten by every Screen that
        // activates.
        if (StressTestCanvas.images[38] == null) {
           StressTestCanvas.images[38] = Image.createImage(240, 298);
        }
        Graphics g = StressTestCanvas.images[38].getGraphics();

        // Full rebuild: white fill, then per-window background. Window 2 gets a section colour and
        // image chosen through itemIds, a top image, the images[36] strip, a white lower area and
        // a red line at y 217.
        if (refreshAll)
        {
            int headerImage;

            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, 240, 298);
            if (windowId == 2)
            {
                switch (itemIds[StressTestCanvas.currentSection])
                {
                    case 15:
                        g.setColor(0xFFCFA0);
                        break;

                    case 16:
                        g.setColor(0xFFCECE);
                        break;

                    case 17:
                        g.setColor(0xABCCA5);
                        break;

                    case 18:
                        g.setColor(0xF7D3FF);
                        break;

                    case 19:
                        g.setColor(0xB9DAFF);
                        break;
                }
                g.fillRect(0, 0, bounds.right, 226);

                g.drawImage(StressTestCanvas.getImage(itemIds[StressTestCanvas.currentSection]), bounds.right, 222, Graphics.RIGHT | Graphics.BOTTOM);
                g.drawImage(StressTestCanvas.getImage(0), 0, 53, Graphics.LEFT | Graphics.TOP);
                g.drawImage(StressTestCanvas.images[36], 0, 217, Graphics.LEFT | Graphics.TOP);
                g.setColor(0xFFFFFF);
                g.fillRect(0, 226, bounds.right, bounds.bottom);
                g.setColor(0xff0000);
                g.drawLine(0, 217, 240, 217);

            } else
            if (isDialogWindow())
            {
                // Header image position: index 12 at (85, 64), index 13 at (17, 95), otherwise (0,
                // 51).
                headerImage = getHeaderImageIndex();
                int x = 0;
                int y = 51;

                if (headerImage == 12) {
                    x = 85;
                    y = 64;
                } 
                else if (headerImage == 13)
                {
                    x = 17;
                    y = 95;
                }

                if (windowId == 100 || windowId == 102 || windowId == 113 || windowId == 114)
                {
                    g.drawImage(StressTestCanvas.getImage(13), x + 110, y + 30, Graphics.LEFT | Graphics.TOP);
                }
                // The header image is skipped for ids -7 to -10 and for 110, 111, 112 and 115.
                if ((windowId > -7 || windowId == -11) && windowId != 110 && windowId != 111 && windowId != 112 && windowId != 115)
                {
                    g.drawImage(StressTestCanvas.getImage(headerImage), x, y, Graphics.LEFT | Graphics.TOP);
                }
                g.setColor(0x769A9B);
                if (windowId != 100 && windowId != 102 && windowId != 112 && windowId != 113 && windowId != 114)
                {
                    g.fillRect(40, 22, 160, 18);
                }

                g.drawImage(StressTestCanvas.getImage(21), 40, 0, Graphics.LEFT | Graphics.TOP);
            }
            if (windowId == 6 || windowId == 8 || windowId == 12)
            {
                g.drawImage(StressTestCanvas.getImage(20), 44, 100 + bounds.top + 21, Graphics.LEFT | Graphics.TOP);
            } 
            else if (windowId < -6 && windowId > -11) {
                g.drawImage(StressTestCanvas.getImage(14), 35, 64, Graphics.LEFT | Graphics.TOP);
            } 
            else if (windowId == 20) {
                g.drawImage(StressTestCanvas.getImage(22), 46, 100, Graphics.LEFT | Graphics.TOP);
            } 
            else if (windowId == 21 && StressTestCanvas.images[23] != null) {
                g.drawImage(StressTestCanvas.images[23], 0, 0, Graphics.LEFT | Graphics.TOP);
            }
        }
        // Dialog titles are centred with font, lower on windows 110, 111 and 115; other windows,
        // window 2 excepted, clear a 20 px strip and centre the title with fontId only when its
        // width is positive. Window 2 draws its title in draw().
        int x2 = StressTestCanvas.textWidth(title, fontId);
        if (windowId == 2)
        {
            StressTestCanvas.textWidth(title, font);
        } 
        else if (isDialogWindow())
        {
            x2 = StressTestCanvas.textWidth(title, font);
            if (windowId != 110 && windowId != 111 && windowId != 115)
            {
                StressTestCanvas.drawText(title, (bounds.right + bounds.left - x2) / 2, bounds.top + 4 + 12, g, font);
            }
            else
            {
                StressTestCanvas.drawText(title, (bounds.right + bounds.left - x2) / 2, bounds.top + 24, g, font);
            }
        } 
        else if (x2 > 0)
        {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, 240, 20);
            StressTestCanvas.drawText(title, (bounds.right + bounds.left - x2) / 2, bounds.top + 4, g, fontId);
        }

        // Soft-key labels depend on keyHint and then on windowId; a keyHint other than e, d, l, c,
        // k and j leaves all three empty.
        String softKeyCenter = "";
        String softKeyLeft = "";
        String softKeyRight = "";
        switch (keyHint)
        {
            case 'e':
            {
                softKeyLeft = "";
                if (windowId == 1 || windowId == 2 || windowId == 3 || windowId == 6 || windowId == 8 || windowId == 112 || windowId == -10) {
                    softKeyCenter = "Continue";
                } 
                else if (windowId == -1) {
                    softKeyCenter = "Retry";
                } 
                else {
                    softKeyCenter = "Select";
                }
                break;
            }

            case 'd':
            {
                softKeyLeft = "";
                  if (windowId == 1 || windowId == 3 || windowId == 7 || windowId == 8 || windowId == 9 || windowId == 10) {
                     softKeyCenter = "Continue";
                } 
                else if (windowId == 5) {
                    softKeyCenter = "Results";
                }
                else if (windowId == -1) {
                    softKeyCenter = "Retry";
                }
                else if (windowId == 4) {
                    softKeyCenter = "Menu";
                }
                else if (windowId == 115) {
                    softKeyCenter = "Accept";
                }
                else
                    softKeyCenter = "Select";

                if (windowId == 115)
                {
                    softKeyRight = "Decline";
                }
                else if (windowId == 103)
                {
                    softKeyLeft = "Clear";
                    softKeyCenter = "Continue";
                    softKeyRight = "Back";
                }
                else if (windowId == 104 || windowId == 109) {
                    softKeyLeft = "Clear";
                    softKeyCenter = "Select";
                    softKeyRight = "Back";
                }
                else
                {
                    softKeyRight = "Back";
                }
                break;
            }

            case 'l':
            {
                softKeyCenter = "";
                softKeyLeft = "Menu";
                softKeyRight = "Back";
                break;
            }

            case 'c':
            {
                softKeyCenter = "";
                softKeyLeft = "";
                softKeyRight = "Back";
                break;
            }

            case 'k':
            {
                softKeyCenter = "Continue";
                softKeyRight = "";
                softKeyLeft = "Menu";

                if (windowId == 5) {
                    softKeyCenter = "Results";
                }
                else if (windowId == 10) {
                    softKeyCenter = "Details";
                }
                break;
            }

            case 'j':
            {
                softKeyCenter = "Continue";
                softKeyRight = "Back";
                if (windowId == 101 || windowId == 103 || windowId == 104 || windowId == 109) {
                    softKeyLeft = "Clear";
                } 
                else if (windowId == 10) {
                    softKeyLeft = "Details";
                }
                else {
                    softKeyLeft = "Menu";
                }
                break;
            }
        }

        int softKeyCenterX = StressTestCanvas.textWidth(softKeyCenter, fontId);
        int softKeyRightX = StressTestCanvas.textWidth(softKeyRight, fontId);
        // Windows 20 and 21 keep their background behind the labels; the others get a white strip
        // with a separator line.
        if (windowId != 20 && windowId != 21)
        {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 282, 240, 16);
            g.setColor(0x555555);
            g.drawLine(0, 283, 240, 283);
        }
        // Draw softkey labels at the bottom of the UI
        StressTestCanvas.drawText(softKeyLeft, bounds.left + 2, bounds.bottom - 13, g, fontId);
        StressTestCanvas.drawText(softKeyCenter, (bounds.left + bounds.right - softKeyCenterX) / 2, bounds.bottom - 13, g, fontId);
        StressTestCanvas.drawText(softKeyRight, bounds.right - softKeyRightX, bounds.bottom - 13, g, fontId);



        // Items are painted into the buffer with false, while draw repaints them with true.
        int idx = 0;
        while (idx < itemCount)
        {
            items[idx].paint(g, false);
            idx++;
        }

        if (windowId == 2) {
           StressTestCanvas.playSound(11);
        }


    }


    /**
     * Returns 3 when no key state is held or after handling navigation, 1 or 2 for the keys listed
     * for the current keyHint and window, and 5 for key 0x10 on hints j, l and k. A focused item
     * that reports 4 from handleKey consumes the keys. Unmatched keys fall through to navigation
     * or scrolling.
     */
    public final int handleInput(int keys)
    {
        int result = 1;
        if (StressTestCanvas.keyState == 0) {
            result = 3;
            return result;
        }

        int focusedIdx = selectedIndex();
        if (focusedIdx != -1)
        {
            int keyResult = items[focusedIdx].handleKey(keys);
            if (keyResult == 4)           {
                result = 3;
                return result;
            }
        }

        if ((keys & 0x20) != 0 && swapMode == 0)
        {
            if (keyHint == 'c' || keyHint == 'd' || keyHint == 'l' || keyHint == 'j')
            {
                return 1;
            }
        } 
        else if ((keys & 0x200000) != 0 && swapMode == 0 || (keys & 0x1000) != 0 && windowId > 0 && windowId < 16)
        {
            if (windowId == 115)
            {
                return 2;
            }
            if (keyHint != 'l' && keyHint != 'c' && windowId != 115)
            {
                return 2;
            }
        } 
        else if ((keys & 0x10) != 0 && swapMode == 0 && (keyHint == 'j' || keyHint == 'l' || keyHint == 'k'))
        {
            return 5;
        }
        
        // With an item focused, keys 2 and 1 move the highlight forward or back, wrapping around,
        // except on type 8 items and on window 2; keys 8 and 4 on a type 8 item start a swap
        // instead.
        if (focusedIdx != -1)
        {
            int idx;
            char itemType = items[focusedIdx].type;
            if ((keys & 2) != 0 && itemType != '\b' && windowId != 2)
            {
                // Windows 104 and 109 only let focus leave item 1, which stops editing, and start
                // editing when it lands on item 3.
                if (windowId == 104 || windowId == 109)
                {
                    if (focusedIdx != 1)
                    {
                        return 3;
                    }

                    items[1].setEditing(false);
                }
                items[focusedIdx].setHighlighted(false);
                idx = focusedIdx + 1;
                while (idx < itemCount)
                {
                    if (items[idx].setHighlighted(true))
                    {
                        if ((windowId == 104 || windowId == 109) && idx == 3) {
                            items[idx].setEditing(true);
                        }
                        StressTestCanvas.playSound(2);
                        dirtyFlags |= 1;
                        return 3;
                    }
                    idx++;
                }
                // The wrap search ends at the focused item, so a lone highlightable item is
                // re-highlighted without a sound.
                idx = 0;
                while (idx <= focusedIdx)
                {
                    if (items[idx].setHighlighted(true))
                    {
                        if (idx < focusedIdx) {
                            StressTestCanvas.playSound(2);
                        }
                        dirtyFlags |= 1;
                        return 3;
                    }
                    idx++;
                }

            } 
            else if ((keys & 1) != 0 && itemType != '\b' && windowId != 2)
            {
                // Mirror of the forward move: focus may only leave item 3, and editing starts when
                // it lands on item 1.
                if (windowId == 104 || windowId == 109)
                {
                    if (focusedIdx != 3)
                    {
                        return 3;
                    }
                    items[3].setEditing(false);
                }
                items[focusedIdx].setHighlighted(false);
                idx = focusedIdx - 1;
                while (idx >= 0)
                {
                    if (items[idx].setHighlighted(true))
                    {
                        if ((windowId == 104 || windowId == 109) && idx == 1) {
                            items[idx].setEditing(true);
                        }
                        StressTestCanvas.playSound(17);
                        dirtyFlags |= 1;
                        return 3;
                    }
                    idx--;
                }
                idx = itemCount - 1;
                while (idx >= focusedIdx)
                {
                    if (items[idx].setHighlighted(true))
                    {
                        if (idx > focusedIdx) {
                            StressTestCanvas.playSound(17);
                        }
                        dirtyFlags |= 1;
                        return 3;
                    }
                    idx--;
                }

            } 
            else if ((keys & 8) != 0 && itemType == '\b' && swapMode == 0)
            {
                result = -1;
                int direction = 1;
                StressTestCanvas.playSound(12);
                for (idx = focusedIdx + 1; idx < itemCount; idx++) {
                    if (items[idx].setHighlighted(true))
                    {
                        result = idx;
                        break;
                    }
                }

                if (result == -1)
                {
                    for (idx = 0; idx <= focusedIdx; idx++) {
                        if (items[idx].setHighlighted(true))
                        {
                            result = idx;
                            break;
                        }
                    }
                }
                startSwap(focusedIdx, result, direction);
                return 3; 
            } 
            else if ((keys & 4) != 0 && itemType == '\b' && swapMode == 0)
            {
                int idx0 = -1;
                idx = -1;
                StressTestCanvas.playSound(7);
                for (idx0 = focusedIdx - 1; idx0 >= 0; idx0--) {
                    if (items[idx0].setHighlighted(true))
                    {
                        idx = idx0;
                        break;
                    }
                }
                if (idx == -1)
                {
                    for (idx0 = itemCount - 1; idx0 >= focusedIdx; idx0--) {
                        if (items[idx0].setHighlighted(true))
                        {
                            idx = idx0;
                            break;
                        }
                    }
                }
                startSwap(focusedIdx, idx, -1);
                return 3;
            }

        } 
        else
        {
            long now = System.currentTimeMillis();
            if ((keys & 2) != 0 || (keys & 0x8000) != 0 || (StressTestCanvas.keyState & 2) != 0 && now - lastScrollMillis > 400L || (StressTestCanvas.keyState & 0x8000) != 0 && now - lastScrollMillis > 400L)
            {
                if (items[itemCount - 1].area.bottom > bounds.bottom - 14)
                {
                    StressTestCanvas.playSound(2);
                    for (int i = 0; i < itemCount; i++)
                    {
                        if (items[i].type == '\004') {
                            items[i].area.move(0, -((items[i].font == StressTestCanvas.baseStyle ? 0x11 : 0x12) * 14));
                        }
                    }
                    lastScrollMillis = System.currentTimeMillis();
                    dirtyFlags |= 1;
                }
                return 3;
            }
            if ((keys & 1) != 0 || (keys & 0x200) != 0 || (StressTestCanvas.keyState & 1) != 0 && now - lastScrollMillis > 400L || (StressTestCanvas.keyState & 0x200) != 0 && now - lastScrollMillis > 400L)
            {
                // Scrolling up only happens while the first item lies above top+28.
                if (items[0].area.top < bounds.top + 28)
                {
                    StressTestCanvas.playSound(17);
                    for (int i = 0; i < itemCount; i++)
                    {
                        if (items[i].type == '\004') {
                            items[i].area.move(0, (items[i].font == StressTestCanvas.baseStyle ? 0x11 : 0x12) * 14);
                        }
                    }
                    lastScrollMillis = System.currentTimeMillis();
                    dirtyFlags |= 1;
                }
                return 3;
            }
        }

        result = 3;
        return result;
    }

    /**
     * Places the target on the outgoing item's area shifted 220 px in the swap direction; setting
     * swapMode makes draw begin stepping the animation.
     */
    private final void startSwap(int from, int to, int direction)
    {
        swapMode = direction;
        swapFrom = from;
        swapTo = to;

        ScreenArea newArea = new ScreenArea(items[swapFrom].area);
        newArea.move(direction * 220, 0);

        items[swapTo].paint(null, false);
        items[swapTo].setArea(newArea);


    }

    /**
     * Each step moves both items 20 px against the direction. With the outgoing item at 20 and
     * direction 1, the target starts at 240, is still at 0 after step 12 and reaches -20 on step
     * 13, which ends the swap: the target shifts back to 0, the outgoing item ends at -20 and
     * loses its highlight. The band is flagged for repaint on every step.
     */
    private final void updateSwap()
    {
        items[swapFrom].area.move(-20 * swapMode, 0);
        items[swapTo].area.move(-20 * swapMode, 0);

        int left = items[swapTo].area.left;
        if (left * swapMode < 0)
        {
            items[swapFrom].setHighlighted(false);
            items[swapFrom].area.move(swapMode * 200 + (-left), 0);
            items[swapTo].area.move(-left, 0);
            swapMode = 0;
        }
        dirtyFlags |= 2;
    }
}
