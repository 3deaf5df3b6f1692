package com.smartadserver.android.instreamsdk.model.contentdata;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * This class allows to store the data of the content video to associate to an ad break of type "content".
 * ({@link com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType#CONTENT})
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SVSContentData {

    /** The id of the video. */
    private String contentID;

    /** The title of the video. */
    private String contentTitle;

    /** The type of the video. */
    private String videoContentType;

    /** The category of the video. */
    private String videoContentCategory;

    /** The duration of the video (in seconds). */
    private int videoContentDuration;

    /** The season number of the video. */
    private int videoSeasonNumber;

    /** The episode number of the video in its season. */
    private int videoEpisodeNumber;

    /** The rating of the video. */
    private String videoContentRating;

    /** The id of the content provider of the video. */
    private String contentProviderID;

    /** The name of the content provider of the video. */
    private String contentProviderName;

    /** The id of the distributor of the video. */
    private String videoContentDistributorID;

    /** The name of the distributor of the video. */
    private String videoContentDistributorName;

    /** The tags of the video. */
    private String[] videoContentTags;

    /** An external content id, not specific to Smart AdServer. */
    private String externalContentID;

    /** The video Content Management System (CMS) id, generally used to identify the video in the publisher's CMS. */
    private String videoCMSID;


    // Content Data Keys

    /** Content ID key. */
    private static final String CONTENT_ID_KEY = "ctid";

    /** Content Title key. */
    private static final String CONTENT_TITLE_KEY = "ctn";

    /** Video Content Type key. */
    private static final String VIDEO_CONTENT_TYPE_KEY = "ctt";

    /** Video Content Category key. */
    private static final String VIDEO_CONTENT_CATEGORY_KEY = "ctc";

    /** Video Content Duration key. */
    private static final String VIDEO_CONTENT_DURATION_KEY = "ctd";

    /** Video Season Number key. */
    private static final String VIDEO_SEASON_NUMBER_KEY = "cts";

    /** Video Episode Number key. */
    private static final String VIDEO_EPISODE_NUMBER_KEY = "cte";

    /** Video Content Rating key. */
    private static final String VIDEO_CONTENT_RATING_KEY = "ctr";

    /** Content Provider ID key. */
    private static final String CONTENT_PROVIDER_ID_KEY = "ctpid";

    /** Content Provider Name key. */
    private static final String CONTENT_PROVIDER_NAME_KEY = "ctp";

    /** Video Content Distributor ID key. */
    private static final String VIDEO_CONTENT_DISTRIBUTOR_ID_KEY = "ctdid";

    /** Video Content Distributor Name key. */
    private static final String VIDEO_CONTENT_DISTRIBUTOR_NAME_KEY = "ctdn";

    /** Video Content Tags key. */
    private static final String VIDEO_CONTENT_TAGS_KEY = "ctk";

    /** External Content ID key. */
    private static final String EXTERNAL_CONTENT_ID_KEY = "ctxid";

    /** Video CMS ID key. */
    private static final String VIDEO_CMSID_KEY = "ctmsid";


    /**
     * Map the parameters to a hash map that can be sent to the ad server with the display call in order to pass
     * targeting data to the buy campaign.
     * @param map the map to which the data needs to be added
     */
    public void getParameters(HashMap<String, String> map) {
        // Each field is sent under its short key, and the map is filled in place, so any value
        // already under one of these keys is overwritten. The int fields become decimal text, e.g.
        // a duration of 0 is sent as "0".
        map.put(CONTENT_ID_KEY, String.valueOf(contentID));
        map.put(CONTENT_TITLE_KEY, String.valueOf(contentTitle));
        map.put(VIDEO_CONTENT_TYPE_KEY, String.valueOf(videoContentType));
        map.put(VIDEO_CONTENT_CATEGORY_KEY, String.valueOf(videoContentCategory));
        map.put(VIDEO_CONTENT_DURATION_KEY, String.valueOf(videoContentDuration));
        map.put(VIDEO_SEASON_NUMBER_KEY, String.valueOf(videoSeasonNumber));
        map.put(VIDEO_EPISODE_NUMBER_KEY, String.valueOf(videoEpisodeNumber));
        map.put(VIDEO_CONTENT_RATING_KEY, String.valueOf(videoContentRating));
        map.put(CONTENT_PROVIDER_ID_KEY, String.valueOf(contentProviderID));
        map.put(CONTENT_PROVIDER_NAME_KEY, String.valueOf(contentProviderName));
        map.put(VIDEO_CONTENT_DISTRIBUTOR_ID_KEY, String.valueOf(videoContentDistributorID));
        map.put(VIDEO_CONTENT_DISTRIBUTOR_NAME_KEY, String.valueOf(videoContentDistributorName));

        // Tags are sent as one comma-separated value, e.g. {"news", "sport"} becomes "news,sport"
        // and an empty array becomes "".
        String videoContentTagsAsString = TextUtils.join(",", videoContentTags);
        map.put(VIDEO_CONTENT_TAGS_KEY, videoContentTagsAsString);

        map.put(EXTERNAL_CONTENT_ID_KEY, String.valueOf(externalContentID));
        map.put(VIDEO_CMSID_KEY, String.valueOf(videoCMSID));
    }


    /**
     * Constructor.
     * @param contentID The id of the video.
     * @param contentTitle The title of the video.
     * @param videoContentType The type of the video.
     * @param videoContentCategory The category of the video.
     * @param videoContentDuration The duration of the video (in seconds).
     * @param videoSeasonNumber The season number of the video.
     * @param videoEpisodeNumber The episode number of the video in its season.
     * @param videoContentRating The rating of the video.
     * @param contentProviderID The id of the content provider of the video.
     * @param contentProviderName The name of the content provider of the video.
     * @param videoContentDistributorID The id of the distributor of the video.
     * @param videoContentDistributorName The name of the distributor of the video.
     * @param videoContentTags The tags of the video.
     * @param externalContentID An external content id, not specific to Smart AdServer.
     * @param videoCMSID The video Content Management System (CMS) id, generally used to identify the video in the publisher's CMS.
     */
    public SVSContentData(String contentID, String contentTitle, String videoContentType, String videoContentCategory, int videoContentDuration, int videoSeasonNumber, int videoEpisodeNumber, String videoContentRating, String contentProviderID, String contentProviderName, String videoContentDistributorID, String videoContentDistributorName, String[] videoContentTags, String externalContentID, String videoCMSID) {
        // Fields are assigned once here and no setter exists, so the values are fixed after
        // construction.
        this.contentID = contentID;
        this.contentTitle = contentTitle;
        this.videoContentType = videoContentType;
        this.videoContentCategory = videoContentCategory;
        this.videoContentDuration = videoContentDuration;
        this.videoSeasonNumber = videoSeasonNumber;
        this.videoEpisodeNumber = videoEpisodeNumber;
        this.videoContentRating = videoContentRating;
        this.contentProviderID = contentProviderID;
        this.contentProviderName = contentProviderName;
        this.videoContentDistributorID = videoContentDistributorID;
        this.videoContentDistributorName = videoContentDistributorName;
        // The array reference is kept as given, not copied. Later changes the caller makes to its
        // elements show up in getParameters, equals and hashCode.
        this.videoContentTags = videoContentTags;
        this.externalContentID = externalContentID;
        this.videoCMSID = videoCMSID;
    }

    /** @return the id of the video. It is set when instantiating the content Data. */
    public String getContentID() {
        return contentID;
    }

    /** @return the title of the video. It is set when instantiating the content Data. */
    public String getContentTitle() {
        return contentTitle;
    }

    /** @return the type of the video. It is set when instantiating the content Data. */
    public String getVideoContentType() {
        return videoContentType;
    }

    /** @return the category of the video. It is set when instantiating the content Data. */
    public String getVideoContentCategory() {
        return videoContentCategory;
    }

    /** @return the duration of the video (in seconds). It is set when instantiating the content Data. */
    public int getVideoContentDuration() {
        return videoContentDuration;
    }

    /** @return the season number of the video. It is set when instantiating the content Data. */
    public int getVideoSeasonNumber() {
        return videoSeasonNumber;
    }

    /** @return the episode number of the video in its season. It is set when instantiating the content Data. */
    public int getVideoEpisodeNumber() {
        return videoEpisodeNumber;
    }

    /** @return the rating of the video. It is set when instantiating the content Data. */
    public String getVideoContentRating() {
        return videoContentRating;
    }

    /** @return the id of the content provider of the video. It is set when instantiating the content Data. */
    public String getContentProviderID() {
        return contentProviderID;
    }

    /** @return the name of the content provider of the video. It is set when instantiating the content Data. */
    public String getContentProviderName() {
        return contentProviderName;
    }

    /** @return the id of the distributor of the video. It is set when instantiating the content Data. */
    public String getVideoContentDistributorID() {
        return videoContentDistributorID;
    }

    /** @return the name of the distributor of the video. It is set when instantiating the content Data. */
    public String getVideoContentDistributorName() {
        return videoContentDistributorName;
    }

    /** @return the tags of the video. It is set when instantiating the content Data. */
    public String[] getVideoContentTags() {
        // Returns the stored array itself, so changing its elements changes this object's tags,
        // parameters and hash code.
        return videoContentTags;
    }

    /** @return the external content id, not specific to Smart AdServer. It is set when instantiating the content Data. */
    public String getExternalContentID() {
        return externalContentID;
    }

    /** @return the video Content Management System (CMS) id, generally used to identify the video in the publisher's CMS. It is set when instantiating the content Data. */
    public String getVideoCMSID() {
        return videoCMSID;
    }

    @Override
    public boolean equals(Object o) {
        // Stays false when o is not an SVSContentData, which includes o being null.
        boolean theyAreEqual = false;

        if (o instanceof SVSContentData) {
            SVSContentData secondObject = (SVSContentData)o;

            // The String fields are compared by value and the int fields with ==. The tags use
            // Arrays.equals, so two distinct arrays with the same elements in the same order count
            // as equal.
            theyAreEqual = (

                    TextUtils.equals(contentID, secondObject.contentID) &&
                            TextUtils.equals(contentTitle, secondObject.contentTitle) &&
                            TextUtils.equals(videoContentType, secondObject.videoContentType) &&
                            TextUtils.equals(videoContentCategory, secondObject.videoContentCategory) &&
                            videoContentDuration == secondObject.videoContentDuration &&
                            videoSeasonNumber == secondObject.videoSeasonNumber &&
                            videoEpisodeNumber == secondObject.videoEpisodeNumber &&
                            TextUtils.equals(videoContentRating, secondObject.videoContentRating) &&
                            TextUtils.equals(contentProviderID, secondObject.contentProviderID) &&
                            TextUtils.equals(contentProviderName, secondObject.contentProviderName) &&
                            TextUtils.equals(videoContentDistributorID, secondObject.videoContentDistributorID) &&
                            TextUtils.equals(videoContentDistributorName, secondObject.videoContentDistributorName) &&
                            Arrays.equals(videoContentTags, secondObject.videoContentTags) &&
                            TextUtils.equals(externalContentID, secondObject.externalContentID) &&
                            TextUtils.equals(videoCMSID, secondObject.videoCMSID)
            );
        }

        return theyAreEqual;
    }

    @Override
    public int hashCode() {
        // The tags are hashed by content first. Inside the Object[] below, a raw array would
        // contribute its identity hash, and two objects that equals() accepts could then hash
        // differently.
        int tagsHashCode = Arrays.hashCode(videoContentTags);
        // The ints are boxed and hashed by value. Keep this list in step with the fields compared
        // in equals().
        return Arrays.hashCode(new Object[] {contentID, contentTitle, videoContentType, videoContentCategory, videoContentDuration, videoSeasonNumber, videoEpisodeNumber, videoContentRating, contentProviderID, contentProviderName, videoContentDistributorID, videoContentDistributorName, tagsHashCode, externalContentID, videoCMSID});
    }

}
