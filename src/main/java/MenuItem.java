/*
 * Models one entry on a form and paints and edits it according to its type code. Type 3 draws a
 * slider, 4 word-wraps its text into rows, 5 is an editable text field, 6 is a one-line label and
 * 8 is a highlighted bar. The owning Screen is reached through form for its bounds, window id,
 * items and dirty flags, so form must be set before any paint or key call. Painting runs in two
 * passes chosen by the foreground flag. handleKey dispatches by type and returns 3 for keys it
 * leaves to the caller. State bits 1 and 2 mark highlight and editing, and the timing fields drive
 * cursor blink and repeated-key character cycling.
 */
import javax.microedition.lcdui.Graphics;

public final class MenuItem
{
        /**
         * Lower end of the slider range. setRange sets it, and handleSliderKey clamps value to it.
         */
        public int minValue = 0;
        /**
         * Upper end of the slider range. handleSliderKey never lets value rise above it.
         */
        public int maxValue = 0;
        /**
         * Current slider value. paintSlider maps it linearly onto the 240-pixel track.
         */
        public int value = 0;
        /**
         * Amount added or removed per slider key press.
         */
        public int step = 0;
        /**
         * Insertion index into text, from 0 up to text.length(). Typed characters go in before it,
         * and the cursor image is drawn at its pixel offset.
         */
        private int cursor = 0;
        /**
         * Height used to centre the cursor image vertically. The constructor fixes it at 9.
         */
        private int cursorHeight = 0;
        /**
         * Time of the last cursor blink toggle. updateBlink compares it with the time passed in.
         */
        private long blinkStart = 0;
        /**
         * Time of the last typed character, or 0 when no key is pending. A value above 0 holds the
         * cursor visible, keeps the just-typed character unmasked and allows character cycling.
         */
        private long lastKeyTime = 0;
        /**
         * Whether the cursor image is drawn in the foreground pass. updateBlink toggles it, and
         * typing hides it until the next blink.
         */
        private boolean cursorVisible = true;
        public char type;
        /**
         * Index into the last key's character group of the character now left of the cursor.
         * Repeated presses advance it.
         */
        private int cycleIndex = 0;
        /**
         * Digit key code of the last inserted character, or -1 after cursor moves, deletes and
         * setEditing. While it is -1, no press counts as a repeat.
         */
        private int lastKey = -1;
        /**
         * Upper limit for both text length and cursor. paintTextInput also uses it to size the
         * edit box.
         */
        public int maxLength = 10;
        /**
         * Owning screen. Its bounds offset area when painting, and its dirtyFlags receive repaint
         * requests.
         */
        public Screen form;
        /**
         * Four image ids, where -1 means none. Slots 1 to 3 hold the bar background, the slider
         * track or cursor or left marker, and the slider handle or right marker.
         */
        public int[] images;
        /**
         * Wrapped rows for type 4, filled by wrapText. lineCount says how many are valid.
         */
        public String[] lines;
        /**
         * Number of valid entries in lines.
         */
        public char lineCount = 0;
        public int font;
        /**
         * Alignment bits: 1 centres, 4 places text 10 pixels from the left edge, 2 right-aligns.
         * paintLabel tests them in that order.
         */
        public int align = 4;
        /**
         * Input mode bits for the text field. Bit 1 and bit 2 choose how key groups are used, bit
         * 4 masks the text and bit 8 enables date entry with separators.
         */
        public int inputMode = 0;
        /**
         * Bit 1 marks the item highlighted and bit 2 marks it focused for editing.
         */
        public char state;
        /**
         * Item rectangle relative to the form. The paint methods shift a copy by the form's left
         * and top.
         */
        public ScreenArea area;
        /**
         * Contents of the item. The text field edits it in place, and the other types paint or
         * wrap it.
         */
        private String text;

        /**
         * Copies area so that later changes by the caller do not move this item. A non-null images
         * array must hold at least four entries.
         */
        public MenuItem(ScreenArea area,String text,int[] images,char type,int font)
        {
                this.area = new ScreenArea(area);
                this.state = 0;
                this.text = text;
                this.images = new int[4];
                // Missing images are stored as -1 so that later lookups see no image.
                for(int i=0;i<4;i++)
                {
                        this.images[i] = images != null ? images[i] : -1;
                }
                this.form = null;
                this.type = type;
                this.align = 4;
                this.font = font;

                this.cursorHeight = 9;

                // Multi-line items are wrapped once here, which also grows area.bottom to fit
                // every row.
                if(this.type == 4)
                {
                        this.lines = new String[200];
                        wrapText();
                }
        }
        /**
         * Reads state bit 1, the bit set by setHighlighted.
         */
        public final boolean isHighlighted()
        {
                if ((state & 1) != 0)
                {
                        return true;
                }

                return false;
        }
        /**
         * Reads state bit 2, the bit set by setEditing. handleTextKey ignores keys while it is
         * clear.
         */
        public final boolean isFocused()
        {
                if ((this.state & 2) != 0)
                {
                        return true;
                }

                return false;
        }
        /**
         * Returns a new String so callers never hold this item's own reference.
         */
        public final String text()
        {
                return new String(this.text);
        }
        /**
         * Stores a copy, the same way the constructor does.
         */
        public final void setArea(ScreenArea area)
        {
                this.area = new ScreenArea(area);
        }
        /**
         * Multi-line items cannot be highlighted and report false. Every other type sets or clears
         * bit 1 and reports true.
         */
        public final boolean setHighlighted(boolean highlight)
        {
                if (type == 4)
            	{
                		return false;
                }
                if (highlight)
                {
                        this.state |= 1;
                }
                else
                {
                        this.state &= ~1;
                }
                return true;
        }
        /**
         * On focus, a text field restarts the blink with the cursor shown, moves the cursor to the
         * end of text and clears the pending key, so the next digit inserts a new character
         * instead of cycling. Losing focus only clears bit 2.
         */
        public final void setEditing(boolean focus)
        {
                if (focus)
                {
                        if (this.type == 5)
                        {
                                this.blinkStart = System.currentTimeMillis();
                                this.cursorVisible = true;
                                this.lastKeyTime = 0;
                                this.cursor = this.text.length();
                                this.lastKey = -1;
                        }
                        this.state |= 2;
                }
                else
                {
                        this.state &= ~2;
                }
        }
        /**
         * Stores the four values as given. Only the key handler clamps value, and this call does
         * not.
         */
        public final void setRange(int minValue,int maxValue,int value,int step)
        {
                this.minValue = minValue;
                this.maxValue = maxValue;
                this.value = value;
                this.step = step;
        }
        /**
         * Items whose rectangle lies wholly below y 298 or above y 0 are skipped before any form
         * offset is added. Type codes other than 3, 4, 5, 6 and 8 draw nothing.
         */
        public final void paint(Graphics g,boolean foreground)
        {
                if (this.area.top > 298 || this.area.bottom < 0)
                {
                        return;
                }

                switch(this.type)
                {
                case 3:
                        this.paintSlider(g,foreground);
                        break;
                case 4:
                        this.paintLines(g,foreground);
                        break;
                case 5:
                        this.paintTextInput(g,foreground);
                        break;
                case 6:
                        this.paintLabel(g,foreground);
                        break;
                case 8:
                        this.paintBar(g,foreground);
                        break;
                default:
                        break;
                }
        }
        /**
         * The background pass draws the track image and the foreground pass draws the handle
         * image. Both are placed within a 240-pixel span centred in the item.
         */
        private final void paintSlider(Graphics g,boolean foreground)
        {
                ScreenArea tmp = new ScreenArea(this.area);
                tmp.move(this.form.bounds.left,this.form.bounds.top);

                // Left edge of the track centred in the item. For example, left 0 and right 240
                // give 0.
                int pos1 = (tmp.left + tmp.right - 240) / 2;
                int pos2 = 0;
                int s1Y = (tmp.top + tmp.bottom - 16) / 2;
                int sliderPos = 0;

                if(!foreground)
                {
                        if(StressTestCanvas.getImage(this.images[2]) != null)
                        {
                                g.drawImage(StressTestCanvas.getImage(this.images[2]),pos1,s1Y,Graphics.LEFT | Graphics.TOP);
                        }
                        return;
                }
                // Handle centre, proportional to the value's position in the range. For example,
                // min 0, max 10 and value 5 give 0 + 240*5/10 = 120, and the next step moves the
                // handle's left edge to 112.
                pos2 = pos1 + 240 * (value - this.minValue) / (maxValue - this.minValue);
                // The handle is centred as if 18 pixels tall, then drawn 2 pixels lower.
                sliderPos = (tmp.top + tmp.bottom - 18) / 2;
                // center the 16 pixel wide handle on the value
                pos2 -= 8;
                // Keeps the handle's left edge from going negative and keeps its right edge short
                // of the track end, which is 224 when pos1 is 0.
                if(pos2 < 0)
                {
                        pos2 = 0;
                }
                else if(pos2 + 16 >= pos1 + 240)
                {
                        pos2 = pos1 + 240 - 16;
                }

                if(StressTestCanvas.getImage(this.images[3]) != null)
                {
                        g.drawImage(StressTestCanvas.getImage(this.images[3]),pos2,sliderPos + 2,Graphics.LEFT | Graphics.TOP);
                }
        }
        /**
         * Splits text into rows no wider than the item, counting each trailing space as 2 pixels
         * and ending a row at each '\r'. It stores the rows in lines and grows the item downward
         * by 14 pixels per extra row.
         */
        public final void wrapText()
        {
                //word wrap, '\r' forces a line break
                int pointer = 0;
                String line = "";
                String word = "";
                int rowWidth = 0;
                int wordWidth = 0;
                char lineNo = 0;
                int wordEnd = 0;
                int newLine = 0;

                do
                {
                        // A word runs from pointer up to the next space, or to the end of the
                        // text.
                        wordEnd = text.indexOf(' ',pointer);

                        if(wordEnd == -1)
                                wordEnd = text.length();

                        // A '\r' that comes before the next space ends the word at the '\r'.
                        newLine = text.indexOf('\r',pointer);
                        if(newLine > -1 && newLine < wordEnd)
                        {
                                wordEnd = newLine;
                        }

                        word = text.substring(pointer,wordEnd);
                        wordWidth = StressTestCanvas.textWidth(word,this.font);

                        // The word fits on the current row. For example, with width 100 and 60
                        // pixels used, a 30-pixel word gives 90 < 100, and the space then makes
                        // 92.
                        if(rowWidth + wordWidth < (area.right - area.left))
                        {
                                line = line + word;
                                rowWidth += wordWidth;
                                if(rowWidth + 2 < (area.right - area.left))
                                {
                                        rowWidth += 2;
                                        line = line + " ";
                                }

                                if(wordEnd == newLine)
                                {
                                        lines[lineNo++] = new String(line);
                                        rowWidth = 0;
                                        line = "";
                                        // Together with pointer = wordEnd + 1, this skips both
                                        // the '\r' and the character right after it.
                                        ++wordEnd;
                                }

                                // Moves past the word and its separator.
                                pointer = wordEnd + 1;
                        }
                        else if(wordWidth > (4 * (area.right - area.left) / 5))
                        {
                                // the word is too long for a row: cut it where it fits
                                while(rowWidth + wordWidth > (area.right - area.left))
                                {
                                        wordWidth = StressTestCanvas.textWidth(word=text.substring(pointer,--wordEnd),this.font);
                                }
                                // The trimmed piece closes the row. pointer stops at the cut, so
                                // the rest of the word starts the next row.
                                line = line + word;
                                pointer = wordEnd;
                                lines[lineNo++] = new String(line);
                                rowWidth = 0;
                                line = "";
                        }
                        else
                        {
                                // The word does not fit, so the current row is stored and the word
                                // opens a new row with its width as the start.
                                lines[lineNo++] = new String(line);
                                line = word;
                                rowWidth = 0;

                                rowWidth += StressTestCanvas.textWidth(word,this.font);

                                if(rowWidth + 2 < (area.right - area.left))
                                {
                                        rowWidth += 2;
                                        line = line + " ";
                                }
                                if(wordEnd == newLine)
                                {
                                        lines[lineNo++] = new String(line);
                                        rowWidth = 0;
                                        line = "";
                                        ++wordEnd;
                                }
                                pointer = wordEnd + 1;
                        }

                } while(wordEnd != text.length());

                // Stores the last, unfinished row.
                if(line.length() != 0)
                        lines[lineNo++] = new String(line);

                lineCount = lineNo;

                // Each row after the first adds 14 pixels. For example, 3 rows grow bottom by 28.
                // Each call grows bottom again from its current value.
                this.area.bottom += ((lineCount - 1) * 14);

        }
        /**
         * Draws the wrapped rows. Which pass draws them, and which rows are visible, depends on
         * the form's window id and on whether the form's items fit inside its bounds.
         */
        private final void paintLines(Graphics g,boolean foreground)
        {
                ScreenArea tmp = new ScreenArea(this.area);
                tmp.move(this.form.bounds.left,this.form.bounds.top);
                // Window 2 draws every row at a fixed y of 223 + 14*i, whatever the pass or scroll
                // position.
                if (this.form.windowId == 2){
                	int i = 0;
                	while (i< lineCount){
                        StressTestCanvas.drawText(lines[i],tmp.left,228+i*14 - 5,g,this.font);
                		i++;
                	}
                	return;
                }
                // When the first item's top and the last item's bottom both lie 28 pixels inside
                // the form bounds, the rows are drawn in the other pass. Window ids 1 to 16 are
                // excluded from this swap.
                if (this.form.getItem(0).area.top >= this.form.bounds.top + 28 
                && this.form.getItem(this.form.itemCount - 1).area.bottom <= this.form.bounds.bottom - 28 
                && !(this.form.windowId >= 1 && this.form.windowId <= 16))
                	foreground = !foreground;
                if(!foreground)
                {
                    return;
                }
                // Windows 110, 111, 112 and 115 hide the top 3 rows of 14 pixels instead of 2.
                // With bounds top 0 and lineStart 2, no row above y 28 is drawn.
                int lineStart = (this.form.windowId == 110
                						|| this.form.windowId == 111
                						|| this.form.windowId == 112
                						|| this.form.windowId == 115) ? 3 :2;
                int linePos = 0;
                for(int i=0;i<lineCount;i++)
                {
                	// only lines inside the visible part of the form are drawn
                	if (tmp.top + i*14 <= this.form.bounds.bottom - 28 && tmp.top + i*14 >= this.form.bounds.top + lineStart*14){
	                    linePos = 0;
	                    int lineWidth = StressTestCanvas.textWidth(lines[i],this.font);
	                    // Centering here needs align to equal 1 exactly. paintLabel tests only
	                    // the bit.
	                    if(this.align == 1)
	                    {
	                            // Centres within the item width. For example, width 200 and a
	                            // 120-pixel row give an offset of 40.
	                            linePos = (tmp.right - tmp.left - lineWidth) / 2;
	                    }
	                    StressTestCanvas.drawText(lines[i],tmp.left + linePos,tmp.top + i*14,g,this.font);
                    }
                }
        }
        /**
         * Expects the current time in milliseconds and form to be set. Each change of cursor
         * visibility sets form dirty bit 1 so the field is repainted.
         */
        public final void updateBlink(long currTime)
        {
                // After a keystroke the cursor stays hidden until more than 1000 ms have passed.
                // Then it reappears and the normal blink restarts from that time.
                if(this.lastKeyTime > 0)
                {
                        if(currTime - lastKeyTime > 1000)
                        {
                                this.cursorVisible = true;
                                this.lastKeyTime = 0;
                                this.blinkStart = currTime;
                                this.form.dirtyFlags |= 1;
                        }
                }
                else if(currTime - this.blinkStart > 1000)
                {
                        // With no pending key, the cursor toggles each time more than 1000 ms have
                        // passed since the last toggle.
                        this.cursorVisible = !this.cursorVisible;
                        this.blinkStart = currTime;
                        this.form.dirtyFlags |= 1;
                }
        }
        /**
         * The background pass draws only the edit box frame. The foreground pass draws the text,
         * masked when input mode bit 4 is set, and the cursor image at the insertion point.
         */
        private final void paintTextInput(Graphics g,boolean foreground)
        {
                ScreenArea tmp = new ScreenArea(this.area);
                // Text starts 2 pixels inside the item so that it clears the frame drawn at left -
                // 2.
                tmp.move(this.form.bounds.left + 2,this.form.bounds.top);

                long currTime = System.currentTimeMillis();

                // The box is sized for maxLength wide characters. For example, 10 characters of 8
                // pixels give 80, and the frame is then 98 wide.
                int editBoxWidth = maxLength * StressTestCanvas.textWidth("w",this.font);

                // Date fields size the box by digit width instead.
                if((inputMode & 8) != 0)
                {
                        editBoxWidth = maxLength * StressTestCanvas.textWidth("0",this.font);
                }

                if(!foreground)
                {
                        g.setColor(0x769A9B);
                        g.drawRect(tmp.left-2, tmp.top-2, editBoxWidth+18, (tmp.bottom - tmp.top+2));

                        return;
                }

                String temp = "";
                if((inputMode & 4) != 0)
                {
                        // masked input: only the character just typed is shown for a moment
                        for(int i=0;i<cursor - 1;i++)
                        {
                                temp += "*";
                        }

                        // The character left of the cursor shows in plain text only within 1000 ms
                        // of being typed. For example, "abc" with the cursor at 2 shows "*b*".
                        if(cursor > 0)
                        {
                                if(lastKeyTime > 0
                                && currTime - lastKeyTime < 1000)
                                {
                                        temp += this.text.charAt(cursor-1);
                                }
                                else
                                {
                                        temp += "*";
                                }
                        }

                        // Characters from the cursor onward are masked as well.
                        for(int i=cursor;i<this.text.length();i++)
                        {
                                temp += "*";
                        }
                }
                else
                {
                        temp = this.text;
                }

                StressTestCanvas.drawText(temp,tmp.left,(tmp.top + tmp.bottom - 13) / 2, g,this.font);

                if(this.isFocused() && this.cursorVisible)
                {
                        // Measured on the displayed string, so masking changes the cursor position
                        // to match the stars.
                        int cursX = tmp.left + StressTestCanvas.textWidth(temp.substring(0,this.cursor),this.font) - 1;
                        int cursY = (tmp.top + tmp.bottom - this.cursorHeight) / 2 - 3;

                        if(StressTestCanvas.getImage(this.images[2]) != null)
                        {
                                g.drawImage(StressTestCanvas.getImage(this.images[2]),cursX,cursY,Graphics.LEFT | Graphics.TOP);
                        }
                }
        }
        /**
         * The background pass draws the text at the aligned x. The foreground pass draws only the
         * highlight frame.
         */
        private final void paintLabel(Graphics g,boolean foreground)
        {
                ScreenArea tmp = new ScreenArea(this.area);
                tmp.move(this.form.bounds.left,this.form.bounds.top);
                // In the foreground pass only the highlight frame is drawn, and only while bit 1
                // is set.
                if(foreground)
                {
                        if((this.state & 1) != 0)
                        {
                                g.setColor(0x769A9B);
                                g.drawRect(tmp.left,tmp.top-2,tmp.right - tmp.left - 1 ,tmp.bottom - tmp.top + 2);
                        }

                        return;
                }

                int lineWidth = StressTestCanvas.textWidth(this.text,this.font);
                int xPos = 0;
                // Centre bit: for example, left 0, right 240 and a 100-pixel text give x 70.
                if((this.align & 1) != 0)
                {
                        xPos = (tmp.left + tmp.right - lineWidth) / 2;
                }
                else if((this.align & 4) != 0)
                {
                        // Left bit: indents 10 pixels. This is the default, because the
                        // constructor sets align to 4. With no alignment bit set, xPos stays 0.
                        xPos = tmp.left + 10;
                }
                else if((this.align & 2) != 0)
                {
                        xPos = tmp.right - lineWidth;
                }

                StressTestCanvas.drawText(this.text,xPos,(tmp.top + tmp.bottom - 13) / 2, g, this.font);
        }
        /**
         * In the background pass, a highlighted bar is filled across the full 240-pixel width,
         * with border lines and the two side images. In the foreground pass, the highlighted
         * item's text is drawn.
         */
        private final void paintBar(Graphics g,boolean foreground)
        {
                ScreenArea tmp = new ScreenArea(this.area);
                tmp.move(this.form.bounds.left,this.form.bounds.top);
                if(!foreground)
                {
                        int barTop = tmp.top - 5;
                        // The fill reaches 5 pixels above the item and 8 below it.
                        int barBottom = tmp.bottom + 5 + 3;
                        // the bar background is only drawn while the item is highlighted
                        if((this.state & 1) != 0 && g != null)
                        {
                                g.setColor(0xFFD18C);
                                g.fillRect(0,barTop,240,barBottom - barTop);
                                // Slot 1 is tested against -1 directly before its image is drawn.
                                if(this.images[1] != -1)
                                {
                                        g.drawImage(StressTestCanvas.getImage(this.images[1]),0,barTop + 1,Graphics.LEFT | Graphics.TOP);
                                }
                                g.setColor(0x769A9B);
                                g.drawLine(0,barTop,240,barTop);
                                g.drawLine(0,barBottom,240,barBottom);
                                if(StressTestCanvas.getImage(this.images[2]) != null)
                                {
                                        g.drawImage(StressTestCanvas.getImage(this.images[2]),tmp.left + 10,(tmp.top + tmp.bottom - 17) / 2,Graphics.LEFT | Graphics.TOP);
                                }
                                if(StressTestCanvas.getImage(this.images[3]) != null)
                                {
                                        g.drawImage(StressTestCanvas.getImage(this.images[3]),tmp.right - 10 - 3,(tmp.top + tmp.bottom - 17) / 2,Graphics.LEFT | Graphics.TOP);
                                }
                        }
                        return;
                }

                if((this.state & 1) != 0)
                {
                        // Centres the text in a 200-pixel span that starts 20 pixels in. For
                        // example, an 80-pixel text gives textPos 60, so x is left + 80.
                        int textPos = (200 - StressTestCanvas.textWidth(this.text,this.font)) / 2;
                        StressTestCanvas.drawText(this.text,tmp.left + 20 + textPos,tmp.top + 4,g,this.font);
                }
        }

        /**
         * Only sliders and text fields take keys. Other types return 3 so that the key goes to the
         * caller.
         */
        public final int handleKey(int key)
        {
                switch(this.type)
                {
                case 3:
                        return handleSliderKey(key);
                case 5:
                        return handleTextKey(key);
                default:
                                return 3;
                }
        }
        /**
         * Key bits 4 or 0x800 step down and 8 or 0x2000 step up, and both return 4 even at the
         * range end. A sound chosen from the value before the step is played, or none.
         */
        private final int handleSliderKey(int key)
        {
                int result = 3;
                int action = 0;

                // action is computed from the old value, and its mapping depends on
                // Screen.reversedScale. For example, without reversal a step down from value 3
                // gives 11 - 3 = 8, which plays sound 10.
                if((key & 4) != 0 ||
                        (key & 0x800) != 0)
                {
                        if(Screen.reversedScale)
                        {
                                action = 6 - value;
                        }
                        else
                        {
                                action = 11 - value;
                        }

                        // Dirty bits 0x20 and 4 are set only when the new value lies in range. A
                        // step that has to be clamped leaves the flags untouched.
                        value -= step;
                        if(value < minValue)
                        {
                                value = minValue;
                        }
                        else
                        {
                                form.dirtyFlags |= 0x20;
                                form.dirtyFlags |= 4;
                        }
                        result = 4;
                }
                else if((key & 8) != 0 ||
                                (key & 0x2000) != 0)
                {
                        // Stepping up from value 3 without reversal gives action 3, which plays
                        // sound 9.
                        if(Screen.reversedScale)
                        {
                                action = 5 + value;
                        }
                        else
                        {
                                action = value;
                        }

                        value += step;
                        if(value > maxValue)
                        {
                                value = maxValue;
                        }
                        else
                        {
                                form.dirtyFlags |= 0x20;
                                form.dirtyFlags |= 4;
                        }
                        result = 4;
                }

                // Actions 0, 5, 10 and any others not listed play no sound.
                switch(action)
                {
                case 1:
                        StressTestCanvas.playSound(15);
                        break;
                case 2:
                        StressTestCanvas.playSound(13);
                        break;
                case 3:
                        StressTestCanvas.playSound(9);
                        break;
                case 4:
                        StressTestCanvas.playSound(4);
                        break;
                case 6:
                        StressTestCanvas.playSound(6);
                        break;
                case 7:
                        StressTestCanvas.playSound(5);
                        break;
                case 8:
                        StressTestCanvas.playSound(10);
                        break;
                case 9:
                        StressTestCanvas.playSound(14);
                        break;
                }

                return result;
        }
        /**
         * Edits text for a focused field. Right and left keys move the cursor, 0x10 or 0x40
         * deletes, and digit keys insert or cycle characters from QuestionData.keypadChars. Date
         * mode overwrites digits in place and keeps them within minDate and maxDate.
         */
        private final int handleTextKey(int key)
        {
                if(!this.isFocused())
                {
                        return 3;
                }

                // Key bits 0x200000 and 0x20 are left to the caller.
                if((key & 0x200000) != 0
                ||(key & 0x20) != 0)
                {
                        return 3;
                }

                // up and down keys are not handled by the input field
                if((key & 1) != 0
                || (key & 2) != 0)
                {
                        return 3;
                }

                // Right key. It returns 4 even when the cursor is already at the end and cannot
                // move.
                if((key & 8) != 0)
                {
                        if((inputMode & 8) != 0)
                        {
                                // keep the digit under the cursor within the date limits
                                if(cursor < this.text.length()
                                && (cursor % 3) == 1)
                                {
                                        // Applies the same clamping as typing would to the second
                                        // digit of a pair before the cursor leaves it.
                                        char digit = this.text.charAt(cursor);
                                        char prevChar = this.text.charAt(cursor - 1);
                                        if(prevChar == QuestionData.maxDate[cursor - 1]
                                        && digit > QuestionData.maxDate[cursor])
                                        {
                                                digit = QuestionData.maxDate[cursor];
                                        }
                                        else if(prevChar == QuestionData.minDate[cursor - 1]
                                        && digit < QuestionData.minDate[cursor])
                                        {
                                                digit = QuestionData.minDate[cursor];
                                        }
                                        this.text = this.text.substring(0,cursor)
                                                        + digit
                                                        + this.text.substring(cursor + 1);
                                }
                                // skip the separator
                                if(cursor == 1 || cursor == 4)
                                        ++cursor;
                        }
                        // The cursor may reach text.length(), but not beyond it or beyond
                        // maxLength.
                        if(cursor + 1 <= maxLength && cursor + 1 <= this.text.length())
                        {
                                ++cursor;
                                lastKey = -1;
                                lastKeyTime = 0;
                                StressTestCanvas.playSound(12);
                                this.form.dirtyFlags |= 1;
                        }
                        return 4;
                }
                else if((key & 4) != 0)
                {
                        // skip the separator
                        if((inputMode & 8) != 0
                        && (cursor == 3 || cursor == 6))
                                --cursor;
                        // Left key. In date mode, a cursor at 3 or 6 first steps over the
                        // separator, so for example 3 becomes 2 and then 1.
                        if(cursor - 1 >= 0)
                        {
                                --cursor;
                                lastKey = -1;
                                lastKeyTime = 0;
                                StressTestCanvas.playSound(7);
                                this.form.dirtyFlags |= 1;
                        }
                        return 4;
                }

                // Deletes the character left of the cursor. Date fields ignore this, because their
                // layout is fixed, but still report the key as handled.
                if((key & 0x10) != 0 || (key & 0x40) != 0)
                {
                        if((this.inputMode & 8) == 0)
                        {
                                if(this.cursor != 0)
                                {
                                        StressTestCanvas.playSound(7);
                                        String temp = this.text.substring(0,this.cursor - 1);
                                        this.text = temp + this.text.substring(this.cursor,this.text.length());
                                        --this.cursor;
                                        lastKeyTime = 0;
                                        lastKey = -1;
                                        this.form.dirtyFlags |= 1;
                                }
                        }
                        return 4;
                }

                // Each key bit maps to a key number 0 to 10, and -1 means no digit key. The number
                // indexes QuestionData.keypadChars and keypadGroupSizes.
                int keyPressed = -1;
                long currTime = System.currentTimeMillis();

				if((key & 0x20000) != 0) {
					keyPressed = 10;
				} else if((key & 0x100) != 0) {
					keyPressed = 0;
				} else if((key & 0x200) != 0) {
					keyPressed = 1;
				} else if((key & 0x400) != 0) {
					keyPressed = 2;
				} else if((key & 0x800) != 0) {
					keyPressed = 3;
				} else if((key & 0x1000) != 0) {
					keyPressed = 4;
				} else if((key & 0x2000) != 0) {
					keyPressed = 5;
				} else if((key & 0x4000) != 0) {
					keyPressed = 6;
				} else if((key & 0x8000) != 0) {
					keyPressed = 7;
				} else if((key & 0x10000) != 0) {
					keyPressed = 8;
				} else if((key & 0x40000) != 0) {
					keyPressed = 9;
				}

                // a full field only accepts cycling through the last key's characters
                if((this.text.length() == maxLength
                && (this.inputMode & 8) == 0)
                || this.cursor == maxLength)
                {
                        // The empty branch keeps a quick repeat of the same key, because cycling
                        // replaces the last character without making text longer. Any other key is
                        // dropped, with sound 18 when a key bit was set.
                        if(currTime - this.lastKeyTime < 1000
                        && keyPressed == lastKey
                        && (this.inputMode & 2) == 0
                        && (this.inputMode & 8) == 0)
                        {
                        }
                        else
                        {
                                keyPressed = -1;
                                if(key != 0)
                                {
                                        StressTestCanvas.playSound(18);
                                }
                        }
                }

                // Keys that mapped to no digit, or were dropped above, are returned to the caller.
                if(keyPressed == -1)
                {
                        return 3;
                }

                // A repeat of the same key within 1000 ms cycles the character left of the cursor
                // instead of inserting one. Modes with bit 2 or bit 8 never cycle.
                if(currTime - this.lastKeyTime < 1000
                && keyPressed == lastKey
                && (this.inputMode & 2) == 0
                && (this.inputMode & 8) == 0)
                {
                        // same key pressed again quickly: replace the last character with the next one of the key
                        StringBuffer buff = new StringBuffer(this.text);

                        // Mode bit 1 cycles over all but the group's last entry and ignores key 0.
                        // For example, a group of 4 gives indices 1, 2, 0, 1 and so on.
                        if((this.inputMode & 1) != 0)
                        {
                                if(keyPressed != 0)
                                {
                                        cycleIndex = (cycleIndex + 1) % (QuestionData.keypadGroupSizes[keyPressed] - 1);
                                        buff.setCharAt(cursor - 1,QuestionData.keypadChars[keyPressed][cycleIndex]);
                                        this.text = buff.toString();
                                        lastKeyTime = currTime;
                                        this.form.dirtyFlags |= 1;
                                        StressTestCanvas.playSound(3);
                                }
                        }
                        else if((this.inputMode & 1) == 0
                             && (this.inputMode & 2) == 0)
                        {
                                // Without mode bits 1 and 2, the cycle covers the whole group. For
                                // a group of 4 that is 1, 2, 3, 0.
                                cycleIndex = (cycleIndex + 1) % QuestionData.keypadGroupSizes[keyPressed];
                                buff.setCharAt(cursor - 1,QuestionData.keypadChars[keyPressed][cycleIndex]);
                                this.text = buff.toString();
                                lastKeyTime = currTime;
                                this.form.dirtyFlags |= 1;
                                StressTestCanvas.playSound(3);
                        }
                }
                else
                {
                        // Otherwise a new character is placed at the cursor from the text before
                        // it.
                        String temp2 = this.text.substring(0,this.cursor);

                        //key 9 is not accepted in masked input
                        if((this.inputMode & 4) != 0
                        && keyPressed == 9)
                        {
                                return 3;
                        }

                        // Date mode overwrites the digit at the cursor instead of inserting one.
                        // It requires the cursor to be inside text, because substring(cursor + 1)
                        // is taken.
                        if((this.inputMode & 8) != 0)
                        {
                        //key 9 is not accepted for dates
                                if(keyPressed == 9)
                                {
                                        return 3;
                                }

                                // Date mode always uses the last entry of the key's group.
                                char digit = QuestionData.keypadChars[keyPressed][QuestionData.keypadGroupSizes[keyPressed] - 1];
                                char prevChar = '0';
                                if(cursor > 0)
                                {
                                        prevChar = temp2.charAt(cursor - 1);
                                }

                                // A first digit of a pair (cursor 0, 3, 6, 9) is clamped to at
                                // most maxDate[cursor] and at least minDate[cursor]. A second digit
                                // is clamped only when the digit before it equals the matching
                                // limit.
                                if((cursor % 3) == 0)
                                {
                                        if(digit > QuestionData.maxDate[cursor])
                                        {
                                                digit = QuestionData.maxDate[cursor];
                                        }
                                        else if(digit < QuestionData.minDate[cursor])
                                        {
                                                digit = QuestionData.minDate[cursor];
                                        }
                                }
                                else if((cursor % 3) == 1)
                                {
                                        if(prevChar == QuestionData.maxDate[cursor - 1]
                                        && digit > QuestionData.maxDate[cursor])
                                        {
                                                digit = QuestionData.maxDate[cursor];
                                        }
                                        else if(prevChar == QuestionData.minDate[cursor - 1]
                                        && digit < QuestionData.minDate[cursor])
                                        {
                                                digit = QuestionData.minDate[cursor];
                                        }
                                }

                                // Because the first digit of a pair is already clamped, clamping
                                // the second digit only when the first equals its limit keeps each
                                // pair between minDate and maxDate.
                                temp2 += digit;

                                this.text = temp2
                                        + this.text.substring(cursor + 1,this.text.length());

                                // After positions 1 and 4 the cursor jumps over the separator. For
                                // example, 1 becomes 3.
                                if(cursor == 1 || cursor == 4)
                                {
                                        cursor += 2;
                                }
                                else
                                {
                                        ++cursor;
                                }

                                // Pointing cycleIndex at the last entry matches the digit just
                                // written.
                                cycleIndex = QuestionData.keypadGroupSizes[keyPressed] - 1;
                                lastKey = keyPressed;
                                lastKeyTime = currTime;
                                this.cursorVisible = false;
                                this.form.dirtyFlags |= 1;

                                StressTestCanvas.playSound(3);
                        }
                        //insert the first character of the key
                        else if((this.inputMode & 1) != 0 && keyPressed != 0
                        || (this.inputMode & 1) == 0
                        && (this.inputMode & 2) == 0
                        && QuestionData.keypadGroupSizes[keyPressed] > 0)
                        {
                                temp2 += QuestionData.keypadChars[keyPressed][0];

                                this.text = temp2 + this.text.substring(this.cursor,this.text.length());
                                ++this.cursor;
                                cycleIndex = 0;
                                lastKey = keyPressed;
                                lastKeyTime = currTime;
                                this.cursorVisible = false;

                                this.form.dirtyFlags |= 1;
                                StressTestCanvas.playSound(3);
                        }
                        else if((this.inputMode & 2) != 0)
                        {
                                // Mode bit 2 inserts the group's last entry directly and never
                                // cycles.
                                temp2 += QuestionData.keypadChars[keyPressed][QuestionData.keypadGroupSizes[keyPressed] - 1];

                                this.text = temp2 + this.text.substring(cursor,this.text.length());
                                ++this.cursor;
                                cycleIndex = QuestionData.keypadGroupSizes[keyPressed] - 1;
                                this.lastKey = keyPressed;
                                this.lastKeyTime = currTime;
                                this.cursorVisible = false;
                                this.form.dirtyFlags |= 1;
                                StressTestCanvas.playSound(3);
                        }
                }

                // Also reached when no branch inserted anything, such as mode bit 1 with key 0, so
                // that key still counts as handled.
                return 4;
        }
        // Returns true unless this is a date input holding a valid day, month and year.
        public final boolean isInvalidDate()
        {
                // The date is read as day at 0-1, month at 3-4 and year from 6 on. Any value that
                // does not parse counts as invalid.
                int day = 0;
                int mon = 0;
                int year = 0;
                int leapDay = 0;

                if(this.type != 5)
                {
                        return true;
                }
                if((this.inputMode & 8) == 0)
                {
                        return true;
                }

                try
                {
                        day = Integer.valueOf(this.text.substring(0,2)).intValue();
                        mon = Integer.valueOf(this.text.substring(3,5)).intValue();
                        year = Integer.valueOf(this.text.substring(6)).intValue();
                }
                catch(NumberFormatException e)
                {
                        return true;
                }

                // Only years 1900 to 2099 are accepted.
                if(day < 1 || day > 31) return true;
                if(mon < 1 || mon > 12) return true;
                if(year < 1900 || year > 2099) return true;

                // Gregorian leap rule: 2000 gives 1 and 1900 gives 0.
                leapDay = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? 1 : 0;

                // February allows 28 days, or 29 in a leap year.
                if(mon == 2)
                {
                        if(day > (28 + leapDay))
                                return true;
                }
                else if(day == 31 && ((mon < 8 && (mon % 2) == 0)
                || (mon >= 8 && (mon % 2) == 1)))
                        return true;

                // Remaining cases are valid. For example, day 31 is rejected for months 4, 6, 9
                // and 11, since those are even below 8 or odd from 8 up, but accepted for 7 and 8.
                return false;
        }
}
