package app.ui.route;

import android.app.Activity;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckStep;
import com.norrifen.caldanix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one truck route on a map: the line through every step, start and end markers, a marker
 * at each via point and, when node icons are visible, one at the start of each step.
 */
public class RouteOverlay {

    private final AMap map;
    private final TruckPath path;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final List<LatLonPoint> throughPoints;

    private final List<Polyline> lines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Marker> nodeMarkers = new ArrayList<>();
    private boolean nodeIconVisible = true;

    /**
     * @param activity      the screen that shows the map
     * @param throughPoints via points of the query, or null
     */
    public RouteOverlay(Activity activity, AMap map, TruckPath path, LatLonPoint start, LatLonPoint end,
                        List<LatLonPoint> throughPoints) {
        this.map = map;
        this.path = path;
        this.start = start;
        this.end = end;
        this.throughPoints = throughPoints;
    }

    public void addToMap() {
        PolylineOptions options = new PolylineOptions().width(18).color(Color.parseColor("#108DE9"));
        List<TruckStep> steps = path.getSteps();
        if (steps != null) {
            for (TruckStep step : steps) {
                List<LatLonPoint> points = step.getPolyline();
                if (points == null || points.isEmpty()) {
                    continue;
                }
                for (LatLonPoint p : points) {
                    options.add(toLatLng(p));
                }
                Marker node = map.addMarker(new MarkerOptions()
                        .position(toLatLng(points.get(0)))
                        .title(step.getInstruction())
                        .visible(nodeIconVisible));
                nodeMarkers.add(node);
            }
        }
        lines.add(map.addPolyline(options));
        if (start != null) {
            markers.add(map.addMarker(new MarkerOptions().position(toLatLng(start))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start))));
        }
        if (end != null) {
            markers.add(map.addMarker(new MarkerOptions().position(toLatLng(end))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end))));
        }
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                markers.add(map.addMarker(new MarkerOptions().position(toLatLng(p))));
            }
        }
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker m : nodeMarkers) {
            m.setVisible(visible);
        }
    }

    /** Moves the camera so that the whole route and both ends are in view. */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean any = false;
        if (start != null) {
            bounds.include(toLatLng(start));
            any = true;
        }
        if (end != null) {
            bounds.include(toLatLng(end));
            any = true;
        }
        for (Polyline line : lines) {
            for (LatLng p : line.getPoints()) {
                bounds.include(p);
                any = true;
            }
        }
        if (any) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
        }
    }

    public void removeFromMap() {
        for (Polyline line : lines) {
            line.remove();
        }
        for (Marker m : markers) {
            m.remove();
        }
        for (Marker m : nodeMarkers) {
            m.remove();
        }
        lines.clear();
        markers.clear();
        nodeMarkers.clear();
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
