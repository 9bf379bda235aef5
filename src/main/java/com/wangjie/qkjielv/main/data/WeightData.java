package com.wangjie.qkjielv.main.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The weight goal and the weighings as stored in sp "weight_data": the target in kg and the
 * weighings, newest first.
 */
public class WeightData {
    private float targetWeight;
    private List<CurrentWeight> currentWeight = new ArrayList<>();

    public float getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public List<CurrentWeight> getCurrentWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(List<CurrentWeight> currentWeight) {
        this.currentWeight = currentWeight;
    }

    /** One weighing: the day as "yyyy-MM-dd" and the weight in kg. */
    public static class CurrentWeight {
        private String currentTime;
        private float currentWeight;

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public float getCurrentWeight() {
            return currentWeight;
        }

        public void setCurrentWeight(float currentWeight) {
            this.currentWeight = currentWeight;
        }
    }
}
