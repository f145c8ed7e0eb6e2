/*
 * Supplies a fixed, ordered set of four sponsor logo drawables; newInstance is the only way to
 * build either class, since both constructors are private.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.R;

import java.util.ArrayList;

public class SponsorshipList {
    private final ArrayList<Sponsorship> sponsorshipList = new ArrayList<>();

    public static SponsorshipList newInstance() {
        SponsorshipList list = new SponsorshipList();
        list.sponsorshipList.add(new Sponsorship(R.drawable.sponsorship_logo_1));
        list.sponsorshipList.add(new Sponsorship(R.drawable.sponsorship_logo_2));
        list.sponsorshipList.add(new Sponsorship(R.drawable.sponsorship_logo_3));
        list.sponsorshipList.add(new Sponsorship(R.drawable.sponsorship_logo_4));
        return list;
    }

    private SponsorshipList() {
    }

    /**
     * Returns the internal list itself, so a caller that adds or removes entries changes this
     * instance.
     */
    public ArrayList<Sponsorship> getSponsorshipList() {
        return sponsorshipList;
    }

    public static class Sponsorship {
        /**
         * Android drawable resource id of the logo.
         */
        private final int drawable;

        private Sponsorship(int drawable) {
            this.drawable = drawable;
        }

        public int getDrawable() {
            return drawable;
        }
    }
}
