package org.tensorflow.lite.support.image;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TensorFlow Lite Support's image processor (the library can't be had here): applies
 * its operations in order.
 */
public class ImageProcessor {
    private final List<ImageOperator> operators;

    private ImageProcessor(List<ImageOperator> operators) {
        this.operators = operators;
    }

    public TensorImage process(TensorImage image) {
        TensorImage result = image;
        for (ImageOperator operator : operators) {
            result = operator.apply(result);
        }
        return result;
    }

    public static class Builder {
        private final List<ImageOperator> operators = new ArrayList<>();

        public Builder add(ImageOperator operator) {
            operators.add(operator);
            return this;
        }

        public ImageProcessor build() {
            return new ImageProcessor(new ArrayList<>(operators));
        }
    }
}
