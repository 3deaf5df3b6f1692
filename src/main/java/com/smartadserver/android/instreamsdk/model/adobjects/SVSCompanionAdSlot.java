package com.smartadserver.android.instreamsdk.model.adobjects;

import java.util.Arrays;

/**
 * This object is a descriptor for companion ad slots
 */
public class SVSCompanionAdSlot {

    /**
     * The companion ad slot's id.
     */
    String slotId;

    /**
     * Creates the descriptor for an ad slot.
     *
     * @param slotId the id of the CompanionAdSlot
     */
    public SVSCompanionAdSlot(String slotId) {
        // slotId is stored as given. equals calls slotId.equals, so slotId is expected to be
        // non-null.
        this.slotId = slotId;
    }


    /**
     * Checks the equality of this SVSCompanionAdSlot with otherObject.
     * The comparison is done in the following steps :
     * 1. The other object is this one, or is an SVSCompanionAdSlot
     * 2. The two SVSCompanionAdSlots have their slotIds identical
     */
    @Override
    public boolean equals(Object otherObject) {

        boolean isEqual = false;

        // Step 1.
        if (otherObject == this) {
            isEqual = true;
        }
        // check that other is of the expected class
        else if (otherObject instanceof SVSCompanionAdSlot) {
            SVSCompanionAdSlot otherObj = (SVSCompanionAdSlot) otherObject;
            // step 2.
            isEqual = this.slotId.equals(otherObj.slotId);
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Hashes only slotId, matching equals, so two slots with the same id collide as intended.
        return Arrays.hashCode(new Object[]{slotId});
    }
}
