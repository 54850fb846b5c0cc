// Stand-in for Blaze3D's RenderPipeline: only names how a blit would be drawn; nothing is rendered here.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
