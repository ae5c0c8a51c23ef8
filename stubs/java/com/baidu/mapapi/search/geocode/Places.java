/*
 * Plain stand-in data for the Baidu search SDK: the small list of places GeoCoder answers from
 * (name, address, province, city, district, point). Not part of the SDK's API.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A fixed list of ten places, searched in memory, stands in for the place data that the real
 * search service looks up over the network. Every answer therefore comes from these ten points: a
 * point farther than the radius from all of them, or text that none of their names or addresses
 * contains, finds nothing.
 */
final class Places {

    static final class Place {
        final String name;
        final String address;
        final String province;
        final String city;
        final String district;
        final LatLng point;

        Place(String name, String address, String province, String city, String district,
              double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.point = new LatLng(latitude, longitude);
        }
    }

    static final List<Place> ALL = Arrays.asList(
            new Place("天安门", "东长安街", "北京市", "北京市", "东城区", 39.915, 116.404),
            new Place("王府井百货大楼", "王府井大街255号", "北京市", "北京市", "东城区", 39.9142, 116.4109),
            new Place("北京站", "毛家湾胡同甲13号", "北京市", "北京市", "东城区", 39.9050, 116.4271),
            new Place("西单大悦城", "西单北大街131号", "北京市", "北京市", "西城区", 39.9111, 116.3736),
            new Place("北京西站", "莲花池东路118号", "北京市", "北京市", "丰台区", 39.8949, 116.3220),
            new Place("三里屯太古里", "三里屯路19号", "北京市", "北京市", "朝阳区", 39.9338, 116.4540),
            new Place("国贸商城", "建国门外大街1号", "北京市", "北京市", "朝阳区", 39.9087, 116.4598),
            new Place("中关村广场", "中关村大街", "北京市", "北京市", "海淀区", 39.9837, 116.3162),
            new Place("人民广场", "人民大道", "上海市", "上海市", "黄浦区", 31.2304, 121.4737),
            new Place("天河城", "天河路208号", "广东省", "广州市", "天河区", 23.1325, 113.3236));

    private Places() {
    }

    /** Metres between two points (haversine). */
    static double distance(LatLng a, LatLng b) {
        double earth = 6371000;
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * earth * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The places within the radius, nearest first. */
    static List<Place> within(final LatLng point, int radius) {
        List<Place> found = new ArrayList<>();
        for (Place place : ALL) {
            if (distance(point, place.point) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(point, a.point), distance(point, b.point));
            }
        });
        return found;
    }

    /** The first place of the city (any city when none is given) whose name or address holds the text. */
    static Place find(String city, String text) {
        for (Place place : ALL) {
            boolean inCity = city == null || city.isEmpty() || city.equals(place.city);
            if (inCity && (place.name.contains(text) || place.address.contains(text))) {
                return place;
            }
        }
        return null;
    }

    /** The nearest place within the radius, or null. */
    static Place nearest(LatLng point, int radius) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : ALL) {
            double d = distance(point, place.point);
            if (d <= radius && d < bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }
}
