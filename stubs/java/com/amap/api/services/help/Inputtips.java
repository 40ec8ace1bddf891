/*
 * Stand-in for AMap's input-tips search (com.amap.api.services.help), written for this project:
 * AMap's place server can't be had here. requestInputtips() searches the place list shipped with
 * the stand-ins, amap-places.txt on the class path (lines "city|name|address|latitude|longitude",
 * '#' starts a comment), for places whose name or address contains the keyword. With the city
 * limit only places of the query's city count; "武汉" and "武汉市" name the same city.
 * Like the real call it blocks, so callers run it off the main thread.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class Inputtips {

    private final InputtipsQuery query;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    /**
     * Failures surface as IOException, unlike the real call, which throws AMapException.
     */
    public ArrayList<Tip> requestInputtips() throws IOException {
        ArrayList<Tip> tips = new ArrayList<>();
        if (query.keyword == null || query.keyword.isEmpty()) {
            return tips;
        }
        InputStream in = Inputtips.class.getClassLoader().getResourceAsStream("amap-places.txt");
        if (in == null) {
            throw new IOException("amap-places.txt is not on the class path");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\\|");
                if (line.startsWith("#") || f.length != 5) {
                    continue;
                }
                boolean inCity = !query.cityLimit || query.city == null || query.city.isEmpty()
                        || cityName(f[0]).equals(cityName(query.city));
                if (inCity && (f[1].contains(query.keyword) || f[2].contains(query.keyword))) {
                    tips.add(new Tip(f[1], f[2],
                            new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]))));
                }
            }
        }
        return tips;
    }

    private static String cityName(String city) {
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
