/*
 * Feeds hand-made result frames of several refraction instruments to the parser utilities. It
 * checks which values land in the right-eye and left-eye lists, the average, the spherical
 * equivalent and the pupil distance. Each test covers one family of formats: printer-style text,
 * Suowei's delimited record, JSON from devices that can also report a failure, and FKR-710
 * sections. hex turns a text into the hex string that getRM800FormatData expects.
 */
package com.calnevio.device.analyser.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnevio.device.analyser.entity.EyeResultBean;
import com.calnevio.device.analyser.entity.EyeResultEntity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The instruments' frames, each family in its device's format, as the screens are fed them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceParsersTest {

    /**
     * ISO-8859-1 maps each character to one byte, so "O\0" becomes "4f00": lowercase two-digit
     * pairs with no separators.
     */
    private static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.ISO_8859_1)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void printoutKeepsReadingsAverageAndPdAndRefusesOutOfRangeLines() {
        // Topcon RM800 over SPP arrives hex-encoded, fields split by '=' and blocks ended by '*'
        EyeResultEntity rm800 = ParseMachineUtils.getRM800FormatData(hex(
                "OR -1.25 -0.50 180=OR -1.50 -0.50 175=OAR -1.25 -0.50 178=ER -1.50*OL -40.00 -0.25 90=OL -1.00 -0.25 90=PD 62=*\0\0"));
        assertEquals(2, rm800.getOrEyesList().size());
        assertEquals("-1.25", rm800.getOarEyes().getOr_s());
        assertEquals(1, rm800.getOlEyesList().size()); // the -40.00 sphere is no reading
        assertEquals("62", rm800.getPd());
        // '@' starts a new record: what came before is dropped
        EyeResultEntity nidek = ParseMachineUtils.getNidekAllDatas("R\n-3.00 -1.00 10\n@\nL\n-0.75 -0.25 170\n");
        // Either a null or an empty list counts as the right eye having been dropped.
        assertTrue(nidek.getOrEyesList() == null || nidek.getOrEyesList().isEmpty());
        assertEquals("-0.75", nidek.getOlEyesList().get(0).getOl_s());
        EyeResultBean welch = new ParseRefractorData().parseWelchVS100Data("OD -1.25 -0.50 180 -1.50\r\nOS -1.00 -0.25 90\r\n-cyl\r\n");
        assertEquals("-0.50", welch.getOrEyesMap().get(0).getOr_c());
        assertEquals("90", welch.getOlEyesMap().get(0).getOl_a());
    }

    @Test
    public void suoweiRecordIsParsedOnlyWhenComplete() {
        String record = "@RS:-1.25,RC:-0.50,RA:180,RSE:-1.50,LS:-1.00,LC:-0.25,LA:90,PD:62#";
        // Cut at 30 characters, the record has no closing '#' and no left-eye fields, so it
        // neither matches nor parses.
        assertFalse(ParseSuoweiBleData.isMatchSuowei(record.substring(0, 30)));
        assertNull(ParseSuoweiBleData.parseSuowei(record.substring(0, 30)));
        assertTrue(ParseSuoweiBleData.isMatchSuowei(record));
        EyeResultBean bean = ParseSuoweiBleData.parseSuowei(record);
        assertEquals("180", bean.getOrEyesMap().get(0).getOr_a());
        assertEquals("-1.00", bean.getOlEyesMap().get(0).getOl_s());
        assertEquals("-1.50", bean.getOrEar());
        assertEquals("62", bean.getPd());
    }

    @Test
    public void jsonDevicesReportResultsOrTheirFailure() {
        EyeResultBean failed = ParseSuoweiBleData.parseWeiQing("{\"code\":1,\"msg\":\"eye not found\"}");
        // A failed exam comes back as failTag -1, with msg as failReason, instead of readings.
        assertEquals(-1, failed.failTag);
        assertEquals("eye not found", failed.failReason);
        // JSON cut off inside the body yields null rather than partial data.
        assertNull(ParseSuoweiBleData.parseMeiWo("{\"cmd\":\"patientResult\",\"body\":{\"od\""));
        // Text before the opening brace and after the closing one is ignored, and values are
        // accepted both as JSON numbers and as strings.
        EyeResultBean meiwo = ParseSuoweiBleData.parseMeiWo("____{\"cmd\":\"patientResult\",\"body\":{\"od\":{\"sph\":-2.0,"
                + "\"cyl\":-0.75,\"axis\":5,\"se\":-2.38},\"os\":{\"sph\":\"-1.75\",\"cyl\":\"0\",\"axis\":\"0\"},\"pd\":60}}====");
        assertEquals(-2.0f, Float.parseFloat(meiwo.getOrEyesMap().get(0).getOr_s()), 0f);
        assertEquals(-1.75f, Float.parseFloat(meiwo.getOlEyesMap().get(0).getOl_s()), 0f);
    }

    @Test
    public void fkr710SectionsGoToTheirEyes() {
        // Sections open with "#!<" and close with "#!>"; REFR goes to the right eye, REFL to the
        // left, and the leading "null" before the first section does not disturb parsing.
        String frames = "null#!<REFR01\n-1.25 -0.50 180\nAVG -1.25 -0.50 180\n#!>#!<REFL01\n-0.50 -0.25 80\nPD 61\n#!>";
        EyeResultBean bean = ParseHeZiData.parseFkr710(frames);
        assertEquals("-1.25", bean.getOrEyesMap().get(0).getOr_s());
        assertEquals("80", bean.getOlEyesMap().get(0).getOl_a());
        assertEquals("61", bean.getPd());
        // With only a left section present, parseFkr710Right returns null.
        assertNull(ParseHeZiData.parseFkr710Right("#!<REFL01\n-0.50 -0.25 80\n#!>"));
        // The spherical equivalent is sphere plus half the cylinder: -1.25 + (-0.50 / 2) = -1.50.
        assertEquals(-1.5f, SeUtil.getSe("-1.25", "-0.50").floatValue(), 0.001f);
    }
}
